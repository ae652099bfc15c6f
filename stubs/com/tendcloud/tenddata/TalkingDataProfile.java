/*
 * Stand-in for the analytics SDK's (TalkingData) TalkingDataProfile: an account's profile for analytics.
 */
package com.tendcloud.tenddata;

public class TalkingDataProfile {

    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }
}
