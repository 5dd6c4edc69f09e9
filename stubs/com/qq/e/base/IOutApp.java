// Stand-in for the GDT (Tencent ads) SDK (not available here): marks an app page that the SDK may switch on or off.
package com.qq.e.base;

public interface IOutApp {
    void setEnabled(boolean enabled);

    boolean isEnabled();
}
