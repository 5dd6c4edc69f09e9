/*
 * Shows a city chooser: a header with the located city and buttons for recent and popular cities,
 * a list of all cities with a letter side bar, and a search box with suggestions. onCreate sets
 * the layout and calls init. init reads the picker config from the launching intent, styles the
 * title bar, and loads cities, index letters, recent and popular cities from the local database.
 * It then builds the header and attaches it to the list. Header buttons, the located city and
 * search suggestions all lead to selectCity, which records history, posts the city, returns it as
 * the result and finishes. Location results arrive later as events and refill the header.
 */
package com.tz.gg.zz.citypicker.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import lib.city.picker.module.core.R;
import app.city.search.CityGroupAdapter;
import app.city.search.CitySearchAdapter;
import app.city.data.CityRepository;
import app.db.model.BookInfo;
import lib.city.picker.module.core.model.CityPickerConfig;
import lib.city.picker.module.core.model.LocationEvent;
import lib.city.picker.module.core.model.PickerClosedEvent;
import lib.city.picker.module.core.recycler.wrap.HeaderFooterAdapter;
import lib.city.picker.module.core.recycler.wrap.listener.OnRecyclerItemClickListener;
import lib.city.picker.module.core.util.DensityUtils;
import lib.city.picker.module.core.util.DrawableUtils;
import lib.city.picker.module.core.util.ScreenInfo;
import lib.util.codec.core.StringDecoder;
import lib.util.text.core.StringHelper;

import support.app.base.BaseActivity;
import support.codec.StringCodec;

/**
 * Acts as its own listener for clicks, recycler items, side-bar letters, suggestion picks and
 * search text changes, so all view callbacks are handled here.
 */
public class CityPickerActivity extends BaseActivity implements View.OnClickListener, OnRecyclerItemClickListener, WaveSideBar.OnSelectIndexItemListener,
        AdapterView.OnItemClickListener, TextWatcher {
    /**
     * Opened in init against the configured database name; every query in this class goes through
     * it.
     */
    public CityRepository dbHelper;

    /* view 视图 */
    public TextView gpsText;

    public RefreshRecyclerView recyclerView;
    public WaveSideBar sideBar;
    public View headerView;
    public TextView gpsSelectText;
    public TextView historyTitle;
    public GridLayout historyGroup;
    public View titleRoot;
    public ImageButton backButton;
    public AutoCompleteTextView searchInput;
    public ImageButton clearButton;
    public TextView hotTitle;
    public GridLayout hotGroup;
    public FrameLayout gpsLayout;

    /* 配置 */
    public CityPickerConfig config;

    /* 数据源 */
    public List<BookInfo> cities;//所有城市
    public BookInfo locatedCity;
    /**
     * Cache from index letter to the first matching position in cities, filled lazily by
     * onSelectIndexItem.
     */
    public HashMap<String, Integer> letterPositions;
    public CityGroupAdapter cityAdapter;
    public CitySearchAdapter searchAdapter;
    public List<String> indexItems;
    public List<BookInfo> historyCities;
    /**
     * Computed once in init before any header button is built; createCityButton uses it as every
     * button's width.
     */
    public int buttonWidth;
    /**
     * Copied from config.visible; when false, showLocatedCity hides the located-city text and
     * never attaches a click listener.
     */
    public boolean locationEnabled;
    public String[] searchArgs;
    public int historyCount;
    public List<BookInfo> hotCities;

    /**
     * 直接启动少的参数为空，为空后获取默认参数
     */
    public void init() {
        // A config passed by the launcher is used as is; without one, defaults are built from the
        // application context.
        config = getIntent().getParcelableExtra(StringCodec.decode(new byte[]{}, 158));
        if (config == null) {
            config = new CityPickerConfig(getApplicationContext());
        }
        // Reassigned in both cases, so the DrawableUtils calls below always get a context.
        config.context = getApplicationContext();
        /** gps */
        locationEnabled = config.visible;
        /** gps定位的城市 */
        locatedCity = null;
        /** 热门城市参数 */
        this.searchArgs = config.labels;
        /** 历史城市个数 */
        this.historyCount = config.historyCount;
        /** UI初始化 */
        this.titleRoot = findViewById(R.id.title_root_rl);
        this.backButton = findViewById(R.id.title_back_ib);
        this.clearButton = findViewById(R.id.title_searchclear_ib);
        this.recyclerView = findViewById(R.id.c_p_content_rrv);
        this.sideBar = findViewById(R.id.c_p_content_wsb);
        this.searchInput = findViewById(R.id.title_txt_et);
        /** 设置监听 */
        this.backButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.searchInput.addTextChangedListener(this);
        /** 配置参数读取 */
        this.titleRoot.setBackgroundDrawable(DrawableUtils.createDrawable(config.context, config.titleBackground));
        this.searchInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.searchTextSize);
        this.searchInput.setTextColor(config.textColor);
        this.searchInput.setBackgroundDrawable(DrawableUtils.createDrawable(config.context, config.searchBackground));
        this.backButton.setImageDrawable(DrawableUtils.createDrawable(config.context, config.backButtonDrawable));
        this.sideBar.setTextColor(config.indexTextColor);//侧边文字颜色
        this.sideBar.setTextSize(config.sideBarTextSize);//侧边文字大小
        /** 状态栏适配 */
        if (config.translucentStatusBar) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //缓存为空时通过反射读取
            if (ScreenInfo.statusBarHeight <= 0) {
                try {
                    Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, 219));
                    Object instance = clazz.newInstance();
                    // Reads a static field of the loaded class by name and parses its value as a
                    // resource id, whose dimension becomes the height.
                    int resId = Integer.parseInt(clazz.getField(StringDecoder.decode(new byte[]{}, 64)).get(instance).toString());
                    ScreenInfo.statusBarHeight = getApplicationContext().getResources().getDimensionPixelSize(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int statusBarHeight = ScreenInfo.statusBarHeight;
            //设置标题高度
            int titleBarHeight = statusBarHeight + getApplicationContext().getResources().getDimensionPixelSize(R.dimen.title_bar_height);
            //重新设置高度
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleBarHeight);
            //为了适应状态栏
            titleRoot.setPadding(0, titleRoot.getPaddingTop() + statusBarHeight, 0, 0);
            titleRoot.setLayoutParams(params);
        }
        /** 注册事件监听 */
        EventBus.getDefault().register(this);
        /** 数据库处理 */
        dbHelper = new CityRepository(getApplicationContext(), config.databaseName);
        //读取所有城市内容
        Cursor cur = dbHelper.getDatabase().query(StringDecoder.decode(new byte[]{}, 10));
        List<BookInfo> cities = dbHelper.readCities(cur);
        cur.close();
        this.cities = cities;
        //读取所有索引内容
        Cursor indexCursor = dbHelper.getDatabase().query(StringCodec.decode(new byte[]{}, 98));

        // Capacity is one more than the row count because a fixed first item is added before the
        // rows.
        List<String> indexItems = new ArrayList<>(indexCursor.getCount() + 1);
        indexItems.add(StringCodec.decode(new byte[]{}, 118));
        while (indexCursor.moveToNext()) {
            indexItems.add(indexCursor.getString(indexCursor.getColumnIndex(StringCodec.decode(new byte[]{}, 255))));
        }
        indexCursor.close();
        this.indexItems = indexItems;

        //列表控件设置
        cityAdapter = new CityGroupAdapter(getApplicationContext(), config.indexTextColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(cityAdapter);
        //处理头文件的布局
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.city_picker_header, recyclerView.getRecyclerView(), false);
            gpsText = headerView.findViewById(R.id.c_p_header_gps_tv);//gps控件
            gpsLayout = headerView.findViewById(R.id.ll_gps_location);//gps控件
            gpsSelectText = headerView.findViewById(R.id.gps_location_select);//gps控件
            historyTitle = headerView.findViewById(R.id.c_p_header_historytitle_tv);//历史标题总控件
            historyGroup = headerView.findViewById(R.id.c_p_header_historygroup_gl);//历史城市按钮
            hotTitle = headerView.findViewById(R.id.c_p_header_hottitle_tv);
            hotGroup = headerView.findViewById(R.id.c_p_header_hotgroup_gl);
            /**处理城市按钮大小*/
            int screenWidth = ScreenInfo.screenWidth;
            if (screenWidth <= 0) {
                screenWidth = ((WindowManager) getApplicationContext().getSystemService(StringCodec.decode(new byte[]{}, 165))).getDefaultDisplay().getWidth();
                ScreenInfo.screenWidth = screenWidth;
            }
            // Splits the history grid's inner width evenly across its columns, then takes 10dp off
            // for the button margin. For example, width 1080, paddings 30 each, 3 columns and 10dp
            // = 30px give (1080-60)/3-30 = 310px. Integer division drops remainders.
            buttonWidth = (screenWidth - historyGroup.getPaddingLeft() - historyGroup.getPaddingRight()) / historyGroup.getColumnCount() - DensityUtils.dpToPx(this, 10.0F);

            /**处理GPS开关控件*/
            showLocatedCity(locatedCity);

            /** 获取历史城市 */
            int historyCount = this.historyCount;
            // Caps the number of recent cities at 12; smaller or zero values pass through
            // unchanged.
            if (historyCount > 12) historyCount = 12;
            this.historyCount = historyCount;
            //读取历史城市
            Cursor hcur = dbHelper.getDatabase().query(StringCodec.decode(new byte[]{}, 121), StringHelper.concat(historyCount, ""));
            List<BookInfo> historyCities = dbHelper.readCities(hcur);
            hcur.close();
            this.historyCities = historyCities;
            //Button的填充处理
            if (historyCities.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
                historyGroup.setVisibility(View.VISIBLE);
                historyGroup.removeAllViews();
                for (int i = 0; i < historyCities.size(); i++) {
                    BookInfo historyCity = historyCities.get(i);
                    Button button = createCityButton();
                    button.setText(historyCity.author);
                    button.setOnClickListener(this);
                    button.setTag(historyCity);
                    // All header buttons share one id so onClick can spot them. The tag carries
                    // the BookInfo that selectCity receives.
                    button.setId(R.id.header_city_button);
                    historyGroup.addView(button);
                }
            } else {
                historyTitle.setVisibility(View.GONE);
                historyGroup.setVisibility(View.GONE);
            }

            /** 初始化常用城市 */
            final String[] labels = this.searchArgs;
            if (labels == null || labels.length == 0) {
                //读取默认热门城市
                Cursor hlcur = dbHelper.getDatabase().query(StringDecoder.decode(new byte[]{}, 170), "12");
                List<BookInfo> hotCities = dbHelper.readCities(hlcur);
                hlcur.close();
                this.hotCities = hotCities;
            } else {
                //读取热门城市
                int maxLabel = labels.length;
                //不大于12，长度不为0
                if (maxLabel > 12) maxLabel = 12;
                //sql开始
                StringBuffer sql = new StringBuffer();
                // Appends one decoded fragment per label, then drops the first character of the
                // joined text. The query therefore has as many fragments as there are arguments,
                // from the first maxLabel labels (at most 12).
                for (int i = 0; i < maxLabel; i++) {
                    sql.append(StringCodec.decode(new byte[]{}, 219));
                }
                StringBuilder builder = new StringBuilder()
                        .append(StringCodec.decode(new byte[]{}, 89)).append(sql.substring(1, sql.length()));
                Cursor hlcur = dbHelper.getDatabase().query(StringHelper.appendDecoded(new byte[]{-72}, 145, builder), Arrays.copyOf(labels, maxLabel));
                List<BookInfo> hotCities = dbHelper.readCities(hlcur);
                hlcur.close();
                this.hotCities = hotCities;
            }
            /**初始化常用城市结束*/
            if (hotCities != null && !hotCities.isEmpty()) {
                hotTitle.setVisibility(View.VISIBLE);
                hotGroup.setVisibility(View.VISIBLE);
                hotGroup.removeAllViews();
                for (int i = 0; i < hotCities.size(); i++) {
                    BookInfo hotCity = hotCities.get(i);
                    Button button = createCityButton();
                    button.setText(hotCity.author);
                    button.setOnClickListener(this);
                    button.setTag(hotCity);
                    button.setId(R.id.header_city_button);
                    hotGroup.addView(button);
                }
            } else {
                hotTitle.setVisibility(View.GONE);
                hotGroup.setVisibility(View.GONE);
            }
        }
        //添加列表头部
        if (recyclerView.getAdapter() != null) {
            HeaderFooterAdapter adapter = recyclerView.getAdapter();
            // Registers the header under the key header count + 10000; with no headers yet, the
            // key is 10000.
            adapter.headerViews.put(adapter.getHeaderCount() + 10000, headerView);
        }
        /** 设置列表的监听 */
        recyclerView.setOnItemClickListener(this);
        /** 禁止下拉刷新 */
        recyclerView.refreshLayout.setEnabled(false);
        /** 列表适配 */
        cityAdapter.items = cities == null ? new ArrayList<>(0) : cities;
        cityAdapter.notifyDataSetChanged();
        //初始化首字母索引信息
        letterPositions = new HashMap<>(indexItems.size());
        sideBar.setIndexItems(indexItems.toArray(new String[indexItems.size()]));
        sideBar.setOnSelectIndexItemListener(this);
        /** 搜索框联想列表 */
        searchAdapter = new CitySearchAdapter(getApplicationContext(), cities, dbHelper);
        searchInput.setAdapter(searchAdapter);
        searchInput.setOnItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is shown only while there is text. INVISIBLE keeps its layout space so
        // the search box does not shift.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    //处理gps与城市标题
    public final void showLocatedCity(BookInfo location) {
        // Returns early before the header views exist. In init, the header is inflated before the
        // first call here.
        if (gpsText == null) return;
        if (!locationEnabled) {
            gpsText.setVisibility(View.GONE);
            return;
        }
        gpsText.setVisibility(View.VISIBLE);
        //重新赋值
        this.locatedCity = location;
        // The click listener is attached only when a city is known, so a click on the located area
        // in onClick never sees a null locatedCity.
        if (location != null) {
            gpsText.setText(location.author);
            gpsSelectText.setVisibility(View.VISIBLE);
            gpsLayout.setOnClickListener(this);
        } else {
            gpsText.setText(getResources().getString(R.string.location_city_lodding));
            gpsSelectText.setVisibility(View.INVISIBLE);
            gpsLayout.setOnClickListener(null);
        }
    }

    /** 创建按钮 */
    public Button createCityButton() {
        // Each button is 42dp tall and buttonWidth wide, with 10dp right and bottom margins and
        // 3dp inner padding. Text is one line at 15dp, ellipsized at the end.
        final int externalPadding = DensityUtils.dpToPx(getApplicationContext(), 10.0F);
        final int internalPadding = DensityUtils.dpToPx(getApplicationContext(), 3.0F);

        final int bottomMargin = externalPadding;
        final int rightMargin = externalPadding;

        final int height = DensityUtils.dpToPx(getApplicationContext(), 42.0F);
        final int width = buttonWidth;

        Button button = new Button(this);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.rightMargin = rightMargin;
        button.setLayoutParams(layoutParams);

        button.setPadding(internalPadding, internalPadding, internalPadding, internalPadding);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.button_selector);

        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(R.color.black));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);

        return button;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.title_back_ib == id) {
            onBackPressed();
        } else if (R.id.title_searchclear_ib == id) {
            // Clearing the text fires afterTextChanged, which hides this button again.
            searchInput.setText("");
        } else if (R.id.ll_gps_location == id) {
            selectCity(locatedCity);
        } else if (R.id.header_city_button == id) {
            selectCity((BookInfo) v.getTag());
        }
    }

    /**
     * 重写Activity生命周期
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_picker);
        // init must run after setContentView, because it looks up views from this layout.
        this.init();
    }

    /**
     * 数据销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts the closed event while still registered, then unregisters to balance the
        // registration made in init.
        EventBus.getDefault().post(new PickerClosedEvent());
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The suggestion's text is put in the box before selectCity finishes the activity.
        BookInfo city = (BookInfo) parent.getAdapter().getItem(position);
        searchInput.setText(city.author);
        selectCity(city);
    }

    /**
     * 记录历史城市，设置参数并关闭类
     */
    public void selectCity(BookInfo city) {
        CityRepository repository = this.dbHelper;
        String cityId;
        // The city id comes from bookId when present. Otherwise it is looked up by author, then by
        // bookTitle if that is non-empty, or else by encoding. If no lookup finds a row, cityId
        // stays null.
        if (!TextUtils.isEmpty(city.bookId)) {
            cityId = city.bookId;
        } else {
            Cursor cur = repository.getDatabase().query(StringCodec.decode(new byte[]{}, 2), city.author);
            if (cur.moveToNext()) {
                cityId = cur.getString(cur.getColumnIndex(StringDecoder.decode(new byte[]{}, 110)));
                cur.close();
            } else if (!TextUtils.isEmpty(city.bookTitle)) {
                Cursor aliasCur = repository.getDatabase().query(StringDecoder.decode(new byte[]{}, 122), city.bookTitle);
                if (aliasCur.moveToNext()) {
                    cityId = aliasCur.getString(aliasCur.getColumnIndex(StringCodec.decode(new byte[]{}, 158)));
                    aliasCur.close();
                } else {
                    cityId = null;
                }
            } else {
                Cursor codeCur = repository.getDatabase().query(StringDecoder.decode(new byte[]{}, 132), city.encoding);
                if (codeCur.moveToNext()) {
                    cityId = codeCur.getString(codeCur.getColumnIndex(StringCodec.decode(new byte[]{}, 139)));
                    codeCur.close();
                } else {
                    cityId = null;
                }
            }
        }
        //更新历史记录，没有则插入
        if (cityId != null) {
            ContentValues values = new ContentValues(2);
            values.put(StringDecoder.decode(new byte[]{}, 115), "" + System.currentTimeMillis());
            // First tries to refresh the timestamp of an existing history row. If no row was
            // updated, the id is added to the values and a new row is inserted.
            if (repository.getDatabase().update(StringCodec.decode(new byte[]{}, 223), SQLiteDatabase.CONFLICT_REPLACE, values,
                    StringCodec.decode(new byte[]{}, 165), cityId) <= 0) {
                values.put(StringCodec.decode(new byte[]{}, 113), cityId);
                repository.getDatabase().insert(StringCodec.decode(new byte[]{}, 238), SQLiteDatabase.CONFLICT_REPLACE, values);
            }
        }
        // The chosen city goes both to event-bus subscribers and to the caller as the activity
        // result, after which the activity closes.
        EventBus.getDefault().post(city);
        Intent data = new Intent();
        data.putExtra(StringCodec.decode(new byte[]{}, 68), city);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 侧边滚动显示判断
     */
    @Override
    public void onSelectIndexItem(String index) {
        // A fixed decoded marker value scrolls to position 0, where the header sits.
        if (StringCodec.decode(new byte[]{9}, 42).equals(index)) {
            scrollToPosition(0);
            return;
        }
        Integer cache = letterPositions.get(index);
        if (cache != null) {
            // Cached indices count positions in cities, so the adapter's header count is added to
            // get list positions.
            scrollToPosition(cache + cityAdapter.getHeaderCount());
            return;
        }
        // A linear search finds the first city whose filePath equals the letter and caches it. If
        // nothing matches, the list does not scroll.
        for (int i = 0; i < cities.size(); i++) {
            BookInfo city = cities.get(i);
            if (city.filePath.equals(index)) {
                letterPositions.put(index, i);
                scrollToPosition(i + cityAdapter.getHeaderCount());
                break;
            }
        }
    }

    //滚动位置设置
    public void scrollToPosition(final int position) {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager();
        // An offset of 0 puts the target item at the top of the list instead of merely bringing it
        // into view.
        lm.scrollToPositionWithOffset(position, 0);
    }

    // gps城市的显示控制
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(LocationEvent event) {
        CityRepository uiHelper = this.dbHelper;
        String key = event.cityName;
        final Cursor cur = uiHelper.getDatabase().query(StringCodec.decode(new byte[]{}, 108), key);
        List<BookInfo> cities = uiHelper.readCities(cur);
        cur.close();
        // If the exact name matches no city, the key's last two characters are replaced with a
        // decoded suffix and a second query runs.
        if (cities.size() <= 0) {
            String patchKey = (new StringBuilder(key)).replace(key.length() - 2, key.length(), StringCodec.decode(new byte[]{}, 194)).toString();
            Cursor cur2 = uiHelper.getDatabase().query(StringDecoder.decode(new byte[]{}, 111), patchKey);
            cities = uiHelper.readCities(cur2);
            cur2.close();
        }
        // Only an exact single match is shown. Zero or several matches leave the header in its
        // loading state.
        showLocatedCity(cities.size() == 1 ? cities.get(0) : null);
    }

}
