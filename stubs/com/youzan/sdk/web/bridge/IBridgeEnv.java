// Stand-in for the web shop SDK: what a page event is called with.
package com.youzan.sdk.web.bridge;

public interface IBridgeEnv {
}
