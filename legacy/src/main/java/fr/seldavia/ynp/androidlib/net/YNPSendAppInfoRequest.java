/*
 * Builds the signed URL of the request that reports the application and device details, including
 * the push token, to the server. getUrlArguments extends the five common arguments from
 * YNPSendRequest with OS version, device, language, time zone offset and token, then adds userID,
 * oldPhoneID and ignore only when they are set; YNPRequest then encodes and signs the whole map.
 * The nested Comparator tells whether two providers would yield the same request data, comparing
 * the time zone through its formatted offset.
 */
package fr.seldavia.ynp.androidlib.net;

import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/**
 * Envoi des informations de l'application au serveur (dont le token, pour recevoir sur ce device les notifications)
 */
public class YNPSendAppInfoRequest extends YNPSendRequest
{
    public final static String YNPAPI_SEND_INFO_SERVICE_NAME="sendAppInfos";

    /**
     * The provider type is narrowed here so getUrlArguments can cast parameterProvider back to it
     * without a check.
     */
    public YNPSendAppInfoRequest(String in_serverBaseURL, String in_apiKey, String in_sharedSecret, SendAppInfoRequestRequestParameterProvider in_parameterProvider)
    {
        super(in_serverBaseURL, in_apiKey, in_sharedSecret, in_parameterProvider);
    }

    /**
     * @see fr.seldavia.ynp.androidlib.net.YNPRequest#getUrlArguments()
     */
    @Override
    protected Map<String, String> getUrlArguments()
    {
        // The parent throws IllegalArgumentException if any of the five common values is missing
        // and otherwise returns a mutable map, so entries can be added here.
        Map<String, String> lc_args=super.getUrlArguments();

        SendAppInfoRequestRequestParameterProvider lc_parameterProvider=(SendAppInfoRequestRequestParameterProvider)parameterProvider; //cast garanti par le constructeur
        String phoneOsVersion=lc_parameterProvider.getPhoneOsVersion(), device=lc_parameterProvider.getDevice(), language=lc_parameterProvider.getLanguage(), token=lc_parameterProvider.getToken();
        TimeZone timezone=lc_parameterProvider.getTimeZone();
        Date timezoneRefDate=lc_parameterProvider.getTimeZoneReferenceDate();
        // All six values are required; since getUrlSpecificPart does not catch this exception, it
        // reaches the caller of getUriRequest or execute instead of being wrapped in
        // YNPRequestException.
        if (phoneOsVersion==null || device==null || language==null || token==null || timezone==null || timezoneRefDate==null)
        {
            throw new IllegalArgumentException("Missing data to build request url");
        }
        lc_args.put("osVersion", phoneOsVersion);
        lc_args.put("device", device);
        lc_args.put("language", language);
        // Example: a zone at UTC+05:30 gives "05:30" and one at UTC-03:00 gives "-03:00"; a
        // positive offset gets no plus sign.
        String lc_timezoneString=timeZoneString(timezone, timezoneRefDate);
        lc_args.put("tz", lc_timezoneString);
        lc_args.put("token", token);


        //User id
        String lcUserID=((SendAppInfoRequestRequestParameterProvider)parameterProvider).getUserID();
        // Optional values are put in only when present, so otherwise they are absent from both the
        // URL and the signature built from this map.
        if (lcUserID!=null)
        {
            lc_args.put("userID", lcUserID);
        }
        //Old phone ID
        String lc_oldPhoneID=((SendAppInfoRequestRequestParameterProvider)parameterProvider).getOldPhoneID();
        if (lc_oldPhoneID!=null)
        {
            lc_args.put("oldPhoneID", lc_oldPhoneID);
        }
        //ignore ?
        boolean lc_ignore=((SendAppInfoRequestRequestParameterProvider)parameterProvider).isIgnore();
        // The flag is sent only as "true"; when false the argument is left out rather than sent.
        if (lc_ignore)
        {
            lc_args.put("ignore", "true");
        }

        return lc_args;
    }

    /**
     * @return le décalage du fuseau à la date donnée, sous la forme "[-]HH:MM", ou null si l'un des paramètres est null
     */
    private static String timeZoneString(TimeZone in_timezone, Date in_date)
    {
        String lcTzString=null;
        if (in_timezone!=null && in_date!=null)
        {
            // getOffset includes daylight saving at that instant, so the reference date decides
            // which offset applies; the milliseconds are cut to whole seconds.
            int lcSeconds=in_timezone.getOffset(in_date.getTime())/1000;
            StringBuilder lcTzStringBuilder=new StringBuilder(6);
            // The sign is written first and the value made positive so the hour and minute
            // divisions below work on a non-negative number.
            if (lcSeconds<0)
            {
                lcTzStringBuilder.append("-");
                lcSeconds=-lcSeconds;
            }
            // Example: -12600 seconds becomes 12600, then 12600/3600 = 3 hours and 12600/60%60 =
            // 30 minutes, giving "-03:30".
            int lcHours=lcSeconds/3600;
            lcTzStringBuilder.append(String.format("%02d:", lcHours));
            int lcMinutes=lcSeconds/60%60;
            lcTzStringBuilder.append(String.format("%02d", lcMinutes));
            lcTzString=lcTzStringBuilder.toString();
        }
        return lcTzString;
    }

    @Override
    protected String getUrlService()
    {
        return YNPAPI_SEND_INFO_SERVICE_NAME;
    }


    public interface SendAppInfoRequestRequestParameterProvider extends SendRequestParameterProvider
    {
        String getPhoneOsVersion();
        String getDevice();
        String getLanguage();
        String getToken();
        TimeZone getTimeZone();
        Date getTimeZoneReferenceDate();
        String getOldPhoneID();
        String getUserID();
        boolean isIgnore();

        /**
         * Returns 0 only when every compared field matches and a non-zero value otherwise; it
         * answers whether two providers describe the same data.
         */
        public static class Comparator implements java.util.Comparator<SendAppInfoRequestRequestParameterProvider>
        {
            @Override
            public int compare(SendAppInfoRequestRequestParameterProvider object1, SendAppInfoRequestRequestParameterProvider object2)
            {
                int lc_returnValue=0;

                // The fields are checked in a fixed chain and the first difference stops later
                // steps from changing the result.
                if (lc_returnValue==0)
                {
                    lc_returnValue=compareValues(object1.getApplicationName(), object2.getApplicationName());
                }
                if (lc_returnValue==0)
                {
                    lc_returnValue=compareValues(object1.getApplicationRelease(), object2.getApplicationRelease());
                }
                if (lc_returnValue==0)
                {
                    lc_returnValue=compareValues(object1.getLibVersion(), object2.getLibVersion());
                }

                if (lc_returnValue==0)
                {
                    lc_returnValue=compareValues(object1.getDevice(), object2.getDevice());
                }
                if (lc_returnValue==0)
                {
                    lc_returnValue=compareValues(object1.getLanguage(), object2.getLanguage());
                }
                if (lc_returnValue==0)
                {
                    lc_returnValue=compareValues(object1.getUserID(), object2.getUserID());
                }
                if (lc_returnValue==0)
                {
                    lc_returnValue=compareValues(object1.getPhoneID(), object2.getPhoneID());
                }
                if (lc_returnValue==0)
                {
                    lc_returnValue=compareValues(object1.getPhoneOsVersion(), object2.getPhoneOsVersion());
                }

                if (lc_returnValue==0)
                {
                    lc_returnValue=compareValues(object1.getPlatform(), object2.getPlatform());
                }
                if (lc_returnValue==0)
                {
                    lc_returnValue=compareValues(object1.getToken(), object2.getToken());
                }
                if (lc_returnValue==0)
                {
                    // Time zones are compared through their formatted offsets, so two different
                    // zones with the same offset at their reference dates count as equal.
                    lc_returnValue=compareValues(timeZoneString(object1.getTimeZone(), object1.getTimeZoneReferenceDate()), timeZoneString(object2.getTimeZone(), object2.getTimeZoneReferenceDate()));
                }

                if (lc_returnValue==0)
                {
                    lc_returnValue=compareValues(object1.getOldPhoneID(), object2.getOldPhoneID());
                }

                if (lc_returnValue==0)
                {
                    // This Boolean comparison is the only step that can return -1, when the first
                    // is false and the second true.
                    lc_returnValue=(new Boolean(object1.isIgnore())).compareTo(object2.isIgnore());
                }

                return lc_returnValue;
            }

            /**
             * @return 0 si les deux valeurs sont égales (ou toutes deux null), 1 sinon
             */
            private int compareValues(String in_value1, String in_value2)
            {
                int lc_returnValue=0;
                if ((in_value1==null && in_value2!=null) || (in_value1!=null && in_value2==null) ||
                    (in_value1!=null && in_value2!=null && !in_value1.equals(in_value2)))
                {
                    lc_returnValue=1;
                }
                return lc_returnValue;
            }
        }
    }
}
