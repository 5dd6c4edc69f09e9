package app.db.listener;

public interface RefreshListener {

    void onLoad();

    void onRefresh();

}
