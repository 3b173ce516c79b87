// Stand-in for the AppsFlyer attribution SDK's class t: only its callback interface b, which the
// project's AppsFlyerLib$4 implements.
package com.appsflyer;

import java.util.Map;

final class t {

    interface b {
        void ˎ(Map<String, String> map);

        void ॱ(String str);
    }
}
