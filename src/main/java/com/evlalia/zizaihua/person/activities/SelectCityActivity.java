/*
 * Lets the user pick a city from a list fetched from the server, filter it by typing and confirm
 * the choice. onCreate requests the list through IndexApi; initData then orders it by the first
 * letter of each name as returned by CharacterParser.getSelling and hands it to CityAdapter, which
 * draws a letter header above the first city of each letter. A TextWatcher swaps the adapter's
 * list between the full list and a filtered copy. Tapping a row reports the name to the server
 * with sureCity and, on a reply containing "succ", saves the city in SPHelper, then either opens
 * PersonMainActivity or posts the city on EventBus, and finishes.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlalia.zizaihua.PersonMainActivity;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.IndexApi;
import com.evlalia.zizaihua.base.WhiteActivity;
import com.evlalia.zizaihua.bean.BusnessBean;
import com.evlalia.zizaihua.bean.ImageRespBean;
import com.evlalia.zizaihua.utils.CharacterParser;
import com.evlalia.zizaihua.utils.InputManager;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.SPHelper;
import com.evlalia.zizaihua.utils.UserCache;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择城市(A-Z).
 */
public class SelectCityActivity extends WhiteActivity {

    public ListView cityLv;
    CityAdapter cityAdapter;
    EditText searchCity;
    public List<BusnessBean.BusinessBean> cityList;     //城市列表构造数据
    public List<BusnessBean.BusinessBean> cityListTemp;//搜索的城市数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setTitle("选择城市");
        setNaContentView(R.layout.activity_select_city_);
        cityLv = (ListView) findViewById(R.id.city_lv);
        searchCity = (EditText) findViewById(R.id.search_city);
        // cityList itself stays null until the server answers; the search watcher checks that, so
        // typing before then does nothing.
        cityListTemp = new ArrayList<>();
        cityAdapter = new CityAdapter();
        InputManager.getInstances(this).hideSoftInput(searchCity);
        // 网络请求所有的城市
        RetrofitUtils.getInstance().create(IndexApi.class).getBusnessAreas().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BusnessBean>() {
            @Override
            public void onCompleted() {

            }

            // On failure the list stays empty and a toast says so.
            @Override
            public void onError(Throwable e) {
                Toast.makeText(SelectCityActivity.this, "获取城市失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BusnessBean busnessBean) {
                // A null body or null business list skips initData, so cityLv never gets an
                // adapter and nothing is shown.
                if (busnessBean!=null&&busnessBean.getBusiness()!=null) {
                    initData(busnessBean.getBusiness());
                }
            }
        });
        // 输入框的监听
        searchCity.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * 搜索框内容随着输入而变化
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is a plain, case-sensitive substring match on getBus_name(); a
                // one-character keyword keeps every city whose name contains that character.
                String keyword = s.toString();
                if (cityList != null) {
                    if (TextUtils.isEmpty(keyword)) {
                        // An empty box restores the full sorted list without rebuilding it.
                        cityAdapter.cityList = cityList;
                    } else {                           // 构造过滤的数据
                        // cityListTemp is reused, so it is cleared before each rebuild; it keeps
                        // cityList's sorted order, which lets the adapter's letter headers still
                        // group correctly.
                        cityListTemp.clear();
                        for (BusnessBean.BusinessBean b : cityList) {
                            if (b.getBus_name().contains(keyword)) cityListTemp.add(b);
                        }
                        cityAdapter.cityList = cityListTemp;    //改造集合
                    }
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    // 为城市排序
    public void initData(List<BusnessBean.BusinessBean> cities) {
        // 码表排序
        for (int i = 0; i < cities.size(); i++) {
            // Bubble sort on the first letter only: each inner pass compares neighbours j and j+1
            // and swaps only when the left letter is strictly greater, so after pass i the last
            // i+1 places are settled and cities sharing a letter keep their server order. E.g.
            // letters B, A, B become A, B, B after the first pass.
            for (int j = 0; j < cities.size() - 1 - i; j++) {
                String cityLetter = CharacterParser.getInstance().getSelling(cities.get(j).getBus_name());
                // Letters are compared as uppercase chars, so the order follows their char codes.
                String firstLetter = cityLetter.substring(0, 1).toUpperCase();
                char firstChar = firstLetter.charAt(0);

                String cityLetterNext = CharacterParser.getInstance().getSelling(cities.get(j + 1).getBus_name());
                String nextFirstLetter = cityLetterNext.substring(0, 1).toUpperCase();
                char nextChar = nextFirstLetter.charAt(0);

                // 码表实现 顺序
                if (firstChar > nextChar) {
                    BusnessBean.BusinessBean temp = cities.get(j + 1);
                    cities.set(j + 1, cities.get(j));
                    cities.set(j, temp);
                }
            }
        }
        // The sorted list becomes both the full list for the search watcher and the adapter's
        // current list; the adapter is attached to cityLv only here, after data arrives.
        cityList = cities;
        cityAdapter.cityList = cities;
        cityLv.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
    }
    //根据城市名称，返回城市名称首字母
    public String getFirstLetter(String name) {
        // Uses the same first-letter rule as the sort, so the headers drawn in getView match the
        // order initData produced.
        String cityLetter = CharacterParser.getInstance().getSelling(name);//返回的字符串的首字母
        String firstLetter = cityLetter.substring(0, 1).toUpperCase(); //返回的字符串的大写首字母
        return firstLetter;
    }

    //城市列表Adpater
    class CityAdapter extends BaseAdapter {
        /**
         * Points at either SelectCityActivity.cityList or cityListTemp; the watcher and initData
         * reassign it directly and then notify.
         */
        public List<BusnessBean.BusinessBean> cityList;

        public CityAdapter() {
            // Starts as an empty list so getCount returns 0 before any data is set.
            cityList = new ArrayList<BusnessBean.BusinessBean>();
        }

        @Override
        public int getCount() {
            return cityList.size();
        }

        @Override
        public Object getItem(int position) {
            return cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled row already carries its ViewHolder as its tag, so the child lookups run
            // once per inflated row.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_city, null);
                viewHolder = new ViewHolder();
                viewHolder.letterTv = (TextView) convertView.findViewById(R.id.localtion_letter_tv);
                viewHolder.cityNameTv = (TextView) convertView.findViewById(R.id.location_name_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.cityNameTv.setText(cityList.get(position).getBus_name());
            //城市按照拼音顺序第一次出现的item显示索引分组首字母的TextView,否则不显示
            if (position > 0 && getFirstLetter(cityList.get(position - 1).getBus_name()).equals(
                                                                getFirstLetter(cityList.get(position).getBus_name()))) {
                // Hidden when the previous row has the same first letter, so with cities sorted by
                // letter only the first row of each letter shows a header; position 0 always shows
                // one.
                viewHolder.letterTv.setVisibility(View.GONE);
            } else {
                viewHolder.letterTv.setVisibility(View.VISIBLE);
                viewHolder.letterTv.setText(getFirstLetter(cityList.get(position).getBus_name()));
            }
            // A new listener is set on every getView call so it uses this call's position,
            // including on a recycled row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {   //点击切换城市
                    // The city tapped, kept for the reply: typing in the search box meanwhile
                    // changes the adapter's list.
                    final BusnessBean.BusinessBean city = cityList.get(position);
                    // 通知服务器更新数据
                    RetrofitUtils.getInstance().create(IndexApi.class).sureCity(UserCache.getUid(SelectCityActivity.this),
                            cityList.get(position).getBus_name()).observeOn(AndroidSchedulers.mainThread()).
                                                                        subscribeOn(Schedulers.io()).subscribe(new Observer<ImageRespBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network error toasts the exception message and keeps the screen
                            // open.
                            Toast.makeText(SelectCityActivity.this, "选择城市失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(ImageRespBean resp) {
                            // Only a reply whose getRe() contains "succ" counts as success; any
                            // other reply toasts and the screen stays open.
                            if (resp.getRe().contains("succ")) {
                                // With no saved city id this is treated as the first pick: the
                                // city is saved and PersonMainActivity is started. Otherwise the
                                // city is saved and posted on EventBus with the tag city_location.
                                if (TextUtils.isEmpty(SPHelper.getString(SelectCityActivity.this,"city_key_id"))){
                                    //如果当前没有城市的缓存
                                    SPHelper.putString(SelectCityActivity.this, "city_locaiton_name",
                                                                                              city.getBus_name());
                                    SPHelper.putString(SelectCityActivity.this, "city_key_id", city.
                                                                                                       getBus_id());
                                    //选择完成后跳转到主界面
                                    Intent intent = new Intent();
                                    intent.setClass(SelectCityActivity.this, PersonMainActivity.class);
                                    startActivity(intent);
                                }else {
                                    SPHelper.putString(SelectCityActivity.this, "city_locaiton_name",
                                            city.getBus_name());
                                    SPHelper.putString(SelectCityActivity.this, "city_key_id", city.
                                            getBus_id());
                                    EventBus.getDefault().post(city,"city_location");
                                }
                                // The screen closes in both branches after the city is saved.
                                finish();
                            } else {
                                Toast.makeText(SelectCityActivity.this, "选择城市失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
            return convertView;
        }

        class ViewHolder {
            public TextView letterTv;    //头字母
            public TextView cityNameTv;  //城市的名称
        }
    }
}
