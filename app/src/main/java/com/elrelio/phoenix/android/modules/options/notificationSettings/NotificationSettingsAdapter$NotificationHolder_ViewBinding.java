/*
 * Binds a settings row's switch. The constructor finds the notification_sc view inside the row and
 * stores it in the holder's public mSwitchButton field, throwing if it is missing or not a
 * SwitchCompat. unbind clears the field and refuses a second call.
 */
package com.elrelio.phoenix.android.modules.options.notificationSettings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class NotificationSettingsAdapter$NotificationHolder_ViewBinding implements Unbinder {
    public NotificationSettingsAdapter.NotificationHolder target;

    public NotificationSettingsAdapter$NotificationHolder_ViewBinding(final NotificationSettingsAdapter.NotificationHolder target, final View source) {
        this.target = target;

        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.notification_sc, "field 'mSwitchButton'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        NotificationSettingsAdapter.NotificationHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitchButton = null;
    }

}
