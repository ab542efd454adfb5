package com.evribex.app;

import android.content.Context;
import android.content.Intent;

import com.qihoo360.replugin.RePlugin;

/**
 * Stand-in for the host's actions. Each opens the host's screen for its action: an Intent whose
 * action is ACTION_PREFIX + the method's name, with the page's id under "id" where one is given.
 */
public class ActionManage {

    public static final String ACTION_PREFIX = "com.evribex.app.action.";

    public static class Handle {

        private static void open(Context context, String action, String id) {
            Intent intent = new Intent(ACTION_PREFIX + action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(id == null ? intent : intent.putExtra("id", id));
        }

        public void doIntentLiveDetail(Context context, String id) { open(context, "doIntentLiveDetail", id); }
        public void doIntentLessonDetail(Context context, String id) { open(context, "doIntentLessonDetail", id); }
        public void doIntentNewsDetail(Context context, String id) { open(context, "doIntentNewsDetail", id); }
        public void doIntentCaseDetail(Context context, String id) { open(context, "doIntentCaseDetail", id); }
        public void doIntentInvitationDetail(Context context, String id) { open(context, "doIntentInvitationDetail", id); }
        public void doIntentZhuanquDetail(Context context, String id) { open(context, "doIntentZhuanquDetail", id); }
        public void doIntentJpkDetail(Context context, String id) { open(context, "doIntentJpkDetail", id); }
        public void doIntentF2fDetail(Context context, String id) { open(context, "doIntentF2fDetail", id); }
        public void doIntentPxkDetail(Context context, String id) { open(context, "doIntentPxkDetail", id); }
        public void doIntentShareDetail(Context context, String id) { open(context, "doIntentShareDetail", id); }

        public void doIntentLive(Context context) { open(context, "doIntentLive", null); }
        public void doIntentLesson(Context context) { open(context, "doIntentLesson", null); }
        public void doIntentNews(Context context) { open(context, "doIntentNews", null); }
        public void doIntentCase(Context context) { open(context, "doIntentCase", null); }
        public void doIntentInvitation(Context context) { open(context, "doIntentInvitation", null); }
        public void doIntentZhuanqu(Context context) { open(context, "doIntentZhuanqu", null); }
        public void doIntentPx(Context context) { open(context, "doIntentPx", null); }
        public void doIntentF2f(Context context) { open(context, "doIntentF2f", null); }
        public void doIntentMine(Context context) { open(context, "doIntentMine", null); }
        public void doIntentRenzheng(Context context) { open(context, "doIntentRenzheng", null); }
        public void doIntentRenwu(Context context) { open(context, "doIntentRenwu", null); }
        public void doIntentMyDingyue(Context context) { open(context, "doIntentMyDingyue", null); }
        public void doIntentJfsc(Context context) { open(context, "doIntentJfsc", null); }
        public void doIntentJxdt(Context context) { open(context, "doIntentJxdt", null); }
        public void doIntentInfoUpdata(Context context) { open(context, "doIntentInfoUpdata", null); }

        public void doIntentOutToken() { open(RePlugin.getHostContext(), "doIntentOutToken", null); }
    }
}
