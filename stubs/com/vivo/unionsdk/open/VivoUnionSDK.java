// Stand-in for vivo's union SDK: reaches no account or payment service.
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean debug) {}
}
