/* Stand-in for the Mobile Ads SDK's flag store (see MobileAdsManager): every flag is off. */
package adsinit;

import java.util.HashMap;
import java.util.Map;

public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();

    public final Config config = new Config();

    public static final class Config {
        public final Map<Object, Object> values = new HashMap<>();

        public Object zzd(Object flag) {
            Object value = values.get(flag);
            return value != null ? value : Boolean.FALSE;
        }
    }
}
