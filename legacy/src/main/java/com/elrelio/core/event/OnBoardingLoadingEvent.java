package com.elrelio.core.event;

/**
 * Carries one flag, taken from the constructor's needAnimation argument and read back through
 * isUseAnimation.
 */
public class OnBoardingLoadingEvent {

	private boolean useAnimation;
	public OnBoardingLoadingEvent(boolean needAnimation){
		this.useAnimation = needAnimation;
	}
	public boolean isUseAnimation() {
		return useAnimation;
	}
	public void setUseAnimation(boolean useAnimation) {
		this.useAnimation = useAnimation;
	}

}
