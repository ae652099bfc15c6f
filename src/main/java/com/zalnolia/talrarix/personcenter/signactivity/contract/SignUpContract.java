package com.zalnolia.talrarix.personcenter.signactivity.contract;

import com.zalnolia.talrarix.model.sign.SignUpInfoModel;

import java.util.Map;

import app.mvp.CommonView;

/**
 * Sign-in screen contract: the sign state, one month of sign days keyed by day, a finished
 * sign-in, the reminder switch, and a failed load that closes the screen.
 */
public interface SignUpContract {

    interface SignUpView extends CommonView {
        void onSignInfoLoaded(SignUpInfoModel info);

        void onSignSuccess();

        /**
         * month is "year-month", e.g. "2018-3".
         */
        void onMonthSignLoaded(String month, Map<String, Object> monthData);

        /**
         * isOpen "1" on, "0" off; time is the reminder interval.
         */
        void onReminderChanged(String isOpen, String time);

        void onLoadFailed(String msg);
    }
}
