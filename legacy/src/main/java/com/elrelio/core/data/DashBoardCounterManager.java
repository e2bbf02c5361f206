/*
 * Holds four dashboard counters in memory behind a lazily created singleton, each with a getter
 * and a setter; cleanAll sets all four to zero, and isAllCountersEmpty is true only when all four
 * are zero.
 */
package com.elrelio.core.data;

public class DashBoardCounterManager {

    public static final String DASHBOARD_COUNTER = "dashboard_counter";
    private int messagesCount;
    private int pendingRequestsCount;
    private int visitsCount;
    private int skillsCount;

    private static DashBoardCounterManager instance;

    /**
     * Created on the first call, and since the values live only in memory, every new process
     * starts them at zero.
     */
    public static DashBoardCounterManager getInstance() {
        if (instance == null) {
            instance = new DashBoardCounterManager();
        }
        return instance;
    }

    public int getMessagesCount() {
        return messagesCount;
    }

    public void setMessagesCount(int messagesCount) {
        this.messagesCount = messagesCount;
    }

    public int getPendingRequestsCount() {
        return pendingRequestsCount;
    }

    public void setPendingRequestsCount(int pendingRequestsCount) {
        this.pendingRequestsCount = pendingRequestsCount;
    }

    public int getVisitsCount() {
        return visitsCount;
    }

    public void setVisitsCount(int visitsCount) {
        this.visitsCount = visitsCount;
    }

    public int getSkillsCount() {
        return skillsCount;
    }

    public void setSkillsCount(int skillsCount) {
        this.skillsCount = skillsCount;
    }

    public void cleanAll(){
        messagesCount = 0;
        pendingRequestsCount = 0;
        visitsCount = 0;
        skillsCount = 0;
    }

    /**
     * A negative count makes this false, just as a positive one does.
     */
    public boolean isAllCountersEmpty(){
       return (messagesCount == 0 && pendingRequestsCount == 0 && visitsCount == 0 && skillsCount == 0);
    }
}
