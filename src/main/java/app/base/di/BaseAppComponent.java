/*
 * Holds the Application and app key passed to the constructor, plus one Gson created with the
 * component. Most accessors are aliases. Each Application getter returns the same instance. Each
 * Context getter, including provideSettings and vastConfigHolder, returns the application context.
 * service and gson return the same Gson.
 */
package app.base.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

/**
 * 应用级组件：提供 Application、上下文、Gson 与应用 key。
 */
public class BaseAppComponent {

    private final Application application;

    private final String appKey;

    /**
     * One Gson per component, shared by every caller of service() and gson().
     */
    private final Gson gson = new Gson();

    /** 应用代理（BaseAppDelegate）。 */
    public Object provider;

    public BaseAppComponent(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    public Application application() {
        return application;
    }

    public Application getApplication() {
        return application;
    }

    public Application getApp() {
        return application;
    }

    public Context context() {
        return application.getApplicationContext();
    }

    public Context getContext() {
        return context();
    }

    public Context appContext() {
        return context();
    }

    public Context getAppContext() {
        return context();
    }

    public Context provideSettings() {
        return context();
    }

    public Context vastConfigHolder() {
        return context();
    }

    public Gson service() {
        return gson;
    }

    public Gson gson() {
        return gson;
    }

    public String getAppKey() {
        return appKey;
    }
}
