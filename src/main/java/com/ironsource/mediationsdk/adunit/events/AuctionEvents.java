/*
 * Builds a parameter map for each auction event and passes it, with its EventType, to the
 * inherited sendEvent, using the AdUnitEventTracker given to the constructor. In both of that
 * tracker's code tables, the AUCTION_* types and AD_UNIT_CAPPED have only a mediation code.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import java.util.HashMap;

public final class AuctionEvents extends BaseAdUnitEvents {
    public AuctionEvents(AdUnitEventTracker eventTracker) {
        super(eventTracker);
    }

    public final void sendAuctionRequest() {
        // Passes a null data map rather than an empty one.
        sendEvent(EventType.AUCTION_REQUEST, null);
    }

    public final void sendAuctionSuccess(long duration) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("duration", duration);
        sendEvent(EventType.AUCTION_SUCCESS, data);
    }

    public final void sendAuctionFailed(long duration, int errorCode, String reason) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("duration", duration);
        data.put("errorCode", errorCode);

        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves out
        // the reason key, while duration and errorCode are always set.
        if (!TextUtils.isEmpty(reason)) {
            data.put("reason", reason);
        }

        sendEvent(EventType.AUCTION_FAILED, data);
    }

    public final void sendAuctionRequestWaterfall(String waterfallId) {
        HashMap<String, Object> data = androidx.core.os.g.f("ext1", waterfallId);
        sendEvent(EventType.AUCTION_REQUEST_WATERFALL, data);
    }

    public final void sendAuctionResultWaterfall(String backFillStatus) {
        HashMap<String, Object> data = androidx.core.os.g.f("ext1", backFillStatus);
        sendEvent(EventType.AUCTION_RESULT_WATERFALL, data);
    }

    public final void sendAuctionUnitCapped(String errorMsg) {
        HashMap<String, Object> data = androidx.core.os.g.f("reason", errorMsg);
        sendEvent(EventType.AD_UNIT_CAPPED, data);
    }
}
