package com.zalnolia.talrarix.travel.contract;

/**
 * Trip detail contract. The detail cards report a tapped service, such as "98" for check-in, to
 * the screen that shows them.
 */
public interface TravelDetailContract {

    interface TravelDetailContractView {
        void onServiceClick(String serviceType);
    }
}
