/*
 * Turns typed ad-unit events into numeric event records and logs them to a shared reporter. The
 * constructor picks the reporter from the ad unit, fills one EventType-to-EventCode table per ad
 * unit, and then creates the init, load, auction, show and sender helpers, each given this
 * tracker. reportEvent looks up the code for the tracker's ad unit and source and drops the event
 * when there is none. Otherwise it merges the extra and caller parameters into JSON and logs the
 * record. clear detaches the helpers and the extra-parameter provider but leaves the reporter and
 * tables in place.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.EventData;
import com.ironsource.mediationsdk.events.EventsReporter;
import com.ironsource.mediationsdk.events.InterstitialEventsReporter;
import com.ironsource.mediationsdk.events.RewardedVideoEventsReporter;

import java.util.HashMap;

import org.json.JSONObject;

public final class AdUnitEventTracker {
    /**
     * Chosen once in the constructor and not reassigned in this class, so it stays set after
     * clear.
     */
    public EventsReporter eventReporter;
    /**
     * Interstitial code table: each event type maps to a mediation code and a provider code, where
     * -1 marks that the event is not reported for that source.
     */
    public HashMap<EventType, EventCode> interstitialCodes;
    /**
     * Rewarded-video table with the same -1 convention; reportEvent reads it only when adUnit is
     * REWARDED_VIDEO.
     */
    public HashMap<EventType, EventCode> rewardedVideoCodes;

    /**
     * Decides which half of each EventCode is used for every event this tracker reports.
     */
    public EventSource source;
    public IronSource.AD_UNIT adUnit;
    /**
     * Optional; null means no extra parameters are added, and clear sets it to null.
     */
    public ExtraParamsProvider extraParamsProvider;

    public InitEvents initEvents;
    public LoadEvents loadEvents;
    public AuctionEvents auctionEvents;
    public ShowEvents showEvents;
    public EventSender eventSender;

    public enum EventSource {
        MEDIATION, PROVIDER
    }

    /**
     * Holds the two numeric codes of one event type, so a single table serves both mediation-level
     * and provider-level trackers.
     */
    public final class EventCode {
        public int mediationCode;
        public int providerCode;

        public EventCode(int mediationCode, int providerCode) {
            this.mediationCode = mediationCode;
            this.providerCode = providerCode;
        }

        /**
         * Only MEDIATION selects mediationCode; PROVIDER, and also a null source, fall through to
         * providerCode because MEDIATION.equals(null) is false.
         */
        public final int codeFor(EventSource source) {
            if (EventSource.MEDIATION.equals(source)) {
                return mediationCode;
            } else {
                return providerCode;
            }
        }
    }

    /**
     * adUnit must be non-null, because choosing the reporter calls adUnit.equals on it.
     */
    public AdUnitEventTracker(IronSource.AD_UNIT adUnit, EventSource source,
                              ExtraParamsProvider extraParamsProvider) {
        this.adUnit = adUnit;
        this.source = source;
        this.extraParamsProvider = extraParamsProvider;

        // Example: REWARDED_VIDEO and OFFERWALL get the rewarded-video reporter, while
        // INTERSTITIAL and every other unit get the interstitial reporter.
        this.eventReporter =  adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) ||
                adUnit.equals(IronSource.AD_UNIT.OFFERWALL)
                ? RewardedVideoEventsReporter.getInstance() : InterstitialEventsReporter.getInstance();

        // Worked lookup: LOAD_AD maps to (2001, 2002), so a MEDIATION tracker reports 2001 and a
        // PROVIDER tracker reports 2002. SESSION_CAPPED is (-1, 2401), so only provider trackers
        // report it.
        interstitialCodes = new HashMap<EventType, EventCode>();
        interstitialCodes.put(EventType.INIT_STARTED, new EventCode(82312, -1));
        interstitialCodes.put(EventType.INIT_ENDED, new EventCode(82313, -1));
        interstitialCodes.put(EventType.SESSION_CAPPED, new EventCode(-1, 2401));
        interstitialCodes.put(EventType.PLACEMENT_CAPPED, new EventCode(2400, -1));
        interstitialCodes.put(EventType.AUCTION_REQUEST, new EventCode(2000, -1));
        interstitialCodes.put(EventType.AUCTION_SUCCESS, new EventCode(2301, -1));
        interstitialCodes.put(EventType.AUCTION_FAILED, new EventCode(2300, -1));
        interstitialCodes.put(EventType.AUCTION_REQUEST_WATERFALL, new EventCode(2310, -1));
        interstitialCodes.put(EventType.AUCTION_RESULT_WATERFALL, new EventCode(2311, -1));
        // INIT_SUCCESS and INIT_FAILED carry -1 for both sources, so reportEvent drops them
        // whichever source is set.
        interstitialCodes.put(EventType.INIT_SUCCESS, new EventCode(-1, -1));
        interstitialCodes.put(EventType.INIT_FAILED, new EventCode(-1, -1));
        interstitialCodes.put(EventType.SHOW_AD_SUCCESS, new EventCode(-1, 2202));
        interstitialCodes.put(EventType.AD_OPENED, new EventCode(-1, 2005));
        interstitialCodes.put(EventType.AD_CLOSED, new EventCode(-1, 2204));
        interstitialCodes.put(EventType.AD_CLICKED, new EventCode(-1, 2006));
        interstitialCodes.put(EventType.LOAD_AD, new EventCode(2001, 2002));
        interstitialCodes.put(EventType.LOAD_AD_SUCCESS, new EventCode(2004, 2003));
        interstitialCodes.put(EventType.LOAD_AD_FAILED_WITH_REASON, new EventCode(2110, 2200));
        interstitialCodes.put(EventType.LOAD_AD_NO_FILL, new EventCode(-1, 2213));
        interstitialCodes.put(EventType.SHOW_AD, new EventCode(2100, 2201));
        interstitialCodes.put(EventType.SHOW_AD_SUCCESS, new EventCode(-1, 2202));
        interstitialCodes.put(EventType.SHOW_AD_FAILED, new EventCode(2111, 2203));
        interstitialCodes.put(EventType.AD_UNIT_CAPPED, new EventCode(2303, -1));
        // Troubleshooting entries use the same code for both sources, so they are reported
        // regardless of source.
        interstitialCodes.put(EventType.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCode(82010, 82010));
        interstitialCodes.put(EventType.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCode(82011, 82011));
        interstitialCodes.put(EventType.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCode(82040, 82040));
        interstitialCodes.put(EventType.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCode(82041, 82041));
        interstitialCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCode(82050, 82050));
        interstitialCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCode(82051, 82051));
        interstitialCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCode(82060, 82060));
        interstitialCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCode(82061, 82061));
        interstitialCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCode(82070, 82070));
        interstitialCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCode(82071, 82071));
        interstitialCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCode(82074, 82074));
        interstitialCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCode(82075, 82075));
        interstitialCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(82073, 82073));
        interstitialCodes.put(EventType.TROUBLESHOOT_INTERNAL_ERROR, new EventCode(82072, 82072));
        interstitialCodes.put(EventType.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCode(88000, 88000));
        interstitialCodes.put(EventType.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCode(88001, 88001));
        interstitialCodes.put(EventType.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCode(88002, 88002));
        // Has only a mediation code, so provider trackers drop this event.
        interstitialCodes.put(EventType.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCode(82317, -1));

        // Same layout as the interstitial table. Availability-change, load, show and show-failed
        // events have codes for both sources, while lifecycle events such as AD_OPENED, AD_STARTED
        // or AD_REWARDED have only provider codes.
        rewardedVideoCodes = new HashMap<EventType, EventCode>();
        rewardedVideoCodes.put(EventType.INIT_STARTED, new EventCode(81312, -1));
        rewardedVideoCodes.put(EventType.INIT_ENDED, new EventCode(81313, -1));
        rewardedVideoCodes.put(EventType.SESSION_CAPPED, new EventCode(-1, 1401));
        rewardedVideoCodes.put(EventType.PLACEMENT_CAPPED, new EventCode(1400, -1));
        rewardedVideoCodes.put(EventType.AUCTION_REQUEST, new EventCode(1300, -1));
        rewardedVideoCodes.put(EventType.AUCTION_SUCCESS, new EventCode(1302, -1));
        rewardedVideoCodes.put(EventType.AUCTION_FAILED, new EventCode(1301, -1));
        rewardedVideoCodes.put(EventType.AUCTION_REQUEST_WATERFALL, new EventCode(1310, -1));
        rewardedVideoCodes.put(EventType.AUCTION_RESULT_WATERFALL, new EventCode(1311, -1));
        rewardedVideoCodes.put(EventType.INIT_SUCCESS, new EventCode(-1, -1));
        rewardedVideoCodes.put(EventType.INIT_FAILED, new EventCode(-1, -1));
        rewardedVideoCodes.put(EventType.AD_VISIBLE, new EventCode(-1, 1206));
        rewardedVideoCodes.put(EventType.AD_OPENED, new EventCode(-1, 1005));
        rewardedVideoCodes.put(EventType.AD_CLOSED, new EventCode(-1, 1203));
        rewardedVideoCodes.put(EventType.AD_STARTED, new EventCode(-1, 1204));
        rewardedVideoCodes.put(EventType.AD_ENDED, new EventCode(-1, 1205));
        rewardedVideoCodes.put(EventType.AD_CLICKED, new EventCode(-1, 1006));
        rewardedVideoCodes.put(EventType.AD_REWARDED, new EventCode(-1, 1010));
        rewardedVideoCodes.put(EventType.AD_AVAILABILITY_CHANGED_TRUE, new EventCode(1111, 1207));
        rewardedVideoCodes.put(EventType.AD_AVAILABILITY_CHANGED_FALSE, new EventCode(1112, 1208));
        rewardedVideoCodes.put(EventType.LOAD_AD, new EventCode(1000, 1001));
        rewardedVideoCodes.put(EventType.LOAD_AD_SUCCESS, new EventCode(1003, 1002));
        rewardedVideoCodes.put(EventType.LOAD_AD_FAILED, new EventCode(-1, 1200));
        rewardedVideoCodes.put(EventType.LOAD_AD_FAILED_WITH_REASON, new EventCode(1220, 1212));
        rewardedVideoCodes.put(EventType.LOAD_AD_NO_FILL, new EventCode(-1, 1213));
        rewardedVideoCodes.put(EventType.SHOW_AD, new EventCode(1100, 1201));
        rewardedVideoCodes.put(EventType.SHOW_AD_CHANCE, new EventCode(-1, 1209));
        rewardedVideoCodes.put(EventType.SHOW_AD_FAILED, new EventCode(1113, 1202));
        rewardedVideoCodes.put(EventType.AD_UNIT_CAPPED, new EventCode(1303, -1));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCode(81010, 81010));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCode(81011, 81011));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCode(81040, 81040));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCode(81041, 81041));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCode(81050, 81050));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCode(81051, 81051));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCode(81060, 81060));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCode(81061, 81061));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCode(81070, 81070));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCode(81071, 81071));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCode(81074, 81074));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCode(81075, 81075));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(81073, 81073));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(81073, 81073));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(81073, 81073));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_LOAD_FAILED, new EventCode(81001, 81001));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_INTERNAL_ERROR, new EventCode(81072, 81072));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCode(88000, 88000));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCode(88001, 88001));
        rewardedVideoCodes.put(EventType.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCode(81318, 81318));
        rewardedVideoCodes.put(EventType.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCode(81317, -1));

        // Helpers are built last, after the reporter and both tables are set, and each receives
        // this tracker.
        initEvents = new InitEvents(this);
        loadEvents = new LoadEvents(this);
        auctionEvents = new AuctionEvents(this);
        showEvents = new ShowEvents(this);
        eventSender = new EventSender(this);
    }

    /**
     * duration goes straight into EventData as its own value, separate from the JSON parameters.
     */
    public final void reportEvent (EventType eventType, HashMap<String, Object> data, long duration) {
        int eventId = -1;

        // Only INTERSTITIAL and REWARDED_VIDEO have tables. For any other ad unit, or for an event
        // type absent from the matching table, eventId stays -1.
        try {
            // Get right event id based on ad type
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit) && interstitialCodes.containsKey(eventType)) {
                eventId = interstitialCodes.get(eventType).codeFor(source);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && rewardedVideoCodes.containsKey(eventType)) {
                eventId = rewardedVideoCodes.get(eventType).codeFor(source);
            }
        } catch (Exception e) {
            // A failure during lookup is only printed; eventId keeps -1, so the event is dropped
            // below.
            e.printStackTrace();
        }

        // No event id for this ad unit and source
        if (-1 == eventId) {
            return;
        }

        // A fresh map per call, so merging never changes the provider's map or the caller's data.
        HashMap<String, Object> params = new HashMap<>();

        // Add extra params
        if (null != extraParamsProvider) {
            // Extra parameters go in first, so the caller's value wins on a shared key. Example:
            // extra {a=1} and data {a=2} log a=2.
            params.putAll(extraParamsProvider.getExtraParams(eventType));
        }

        // Add event params
        if (null != data && !data.isEmpty()) {
            // Null or empty data adds nothing, leaving only the extra parameters, or an empty JSON
            // object when there are none.
            params.putAll(data);
        }

        // report event
        EventData event = new EventData(eventId, duration, new JSONObject(params));
        // Logged through the reporter chosen in the constructor.
        eventReporter.log(event);
    }

    /**
     * After this call reportEvent still works with the same reporter, tables, ad unit and source,
     * but it adds no extra parameters. The helper fields read as null through this tracker
     * afterwards.
     */
    public final void clear(){
        extraParamsProvider = null;
        auctionEvents = null;
        initEvents = null;
        loadEvents = null;
        showEvents = null;
        eventSender = null;
    }
}
