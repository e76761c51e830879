/*
 * Shows a scrollable list of fixed city names with letter headers and a tappable A–Z index bar,
 * then reports the tapped city through EventBus and closes. onCreate loads the layout, then
 * initView finds the list and the bar, then initData builds letterToPosition, fills the bar and
 * attaches CityAdapter. The index map and the adapter's headers both get a city's letter from
 * getFirstLetter, so a header appears at exactly the positions the bar jumps to.
 */
package com.evlalia.zizaihua.person.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.base.WhiteActivity;
import com.evlalia.zizaihua.utils.CharacterParser;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 选择城市
 */

public class SelectCityActiviyt extends WhiteActivity {
    /* 拼音字母对应城市的第一个下标*/
    public Map<String,Integer> letterToPosition = new HashMap<>();
    public ListView cityLv;
    /**
     * Fixed A–Z labels for the index bar; each one is also its TextView's tag, which the click
     * handler looks up in letterToPosition, so it must match the upper-case form getFirstLetter
     * returns.
     */
    public String[ ] cityLetter = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * Order matters: initData and getView only compare each entry with the one before it, so
     * cities that share a first letter must sit next to each other to form one group.
     */
    public final String[] cityName = {
            "澳门","安庆市","安阳市","安顺市","鞍山市","安康市","阿城市","阿拉善左旗","保山市","巴中市","蚌埠市"
            ,"百色市","北海市","白城市","本溪市","毕节市","宝鸡市","包头市","保定市","白银市","成都市"
            ,"长沙市","郴州市","常德市","楚雄市","常州市","滁州市","潮州市","潮阳市","长春市","长治市","巢湖市"
            ,"朝阳市","承德市","赤峰市","沧州市","大理市","达县市","东川市","东莞市","大同市","德阳市","德令哈"
            ,"大连市","都均市","丹东市","定西市","东胜市","德州市","大庆市","鄂州市","恩施市","涪陵市","佛山市"
            ,"防城港","阜阳市","抚顺市","福州市","广州市","个旧市","广安市","桂林市","广元市","共和市","贵池市"
            ,"固原市","贵阳市","赣州市","甘南州","杭州市","惠州市","湖州市","衡阳市","淮阴市","淮安市","河源市"
            ,"怀化市","合肥市","淮南市","黄山市","河池市","淮北市","海东市","海口市","浑江市","黄州市","黄石市"
            ,"汉中市","海拉尔","鹤壁市","邯郸市","呼和浩特","葫芦岛","黑龙江漯河市","菏泽市","哈尔滨","衡水市"
            ,"黑河市","淮坊市","嘉兴市","金华市","吉首市","景洪市","吉林市","揭西市","晋城市","九江市","吉安市","荆沙市","锦州市"
            ,"景德镇","焦作市","荆门市","江汉市","集宁市","济南市","酒泉市","佳木斯","加格达奇","济宁市","晋江市"
            ,"昆明市","康定市","凯里市","开封市","娄底市","丽水市","连云港","潞西市","临沧市","六库市"
            ,"乐山市","柳州市","丽江市","临汾市","离石市","辽源市","六安市","拉萨市","临川市","六盘水"
            ,"洛阳市","辽阳市","临夏市","兰州市","廊坊市","临河市","临沂市","龙岩市","梅州市","绵阳市","马鞍山"
            ,"马尔康","玛沁市","牡丹江","南京市","南通市","宁波市","南充市","内江市","南宁市","宁夏宣城市","南昌市","南阳市"
            ,"内蒙古阜新市","宁德市","南平市","攀枝花","平顶山","萍乡市","盘锦市","平凉市","莆田市","曲靖市"
            ,"清远市","钦州市","齐齐哈尔","青岛市","秦皇岛","泉州市","日喀则","韶关市","苏州市","汕头市","深圳市"
            ,"绍兴市","邵阳市","思茅市","遂宁市","顺德市","汕尾市","宿州市","四平市","松原市","石嘴山","三亚市"
            ,"山南市","商丘市","沈阳市","上饶市","商洛市","十堰市","随枣市","石家庄","三门峡","绥化市","三明市"
            ,"天津市","台州市","泰州市","太原市","通化市","铜陵市","同仁市","铁岭市","铜仁市","铜川市","通辽市"
            ,"唐山市","天水市","泰安市","无锡市","文山市","温州市","万县市","芜湖市","梧州市","吴忠市","武汉市"
            ,"渭南市","乌海市","武威市","乌兰浩特","香港","湘潭市","徐州市","忻州市","西昌市","西宁市","西藏银川市"
            ,"新余市","西安市","襄城市","咸阳市","孝感市","新乡市","许昌市","咸宁市","信阳市","兴义市","西峰市","厦门市"
            ,"锡林浩特","邢台市","岳阳市","永川市","扬州市","盐城市","益阳市","玉溪市","永州冷","云浮市","宜宾市","雅安市"
            ,"阳泉市","阳江市","榆次市","玉林市","延吉市","运城市","玉树市","延安市","榆林市","宜春市","宜昌市","营口市"
            ,"鹰潭市","烟台市","伊春市","重庆市","衢州市","昭通市","重庆市","镇江市","株洲市","自贡市","珠海市","肇庆市"
            ,"湛江市","中山市","舟山市","张家界","泸州市","中甸市","泸州市","儋州市","珲春市","郑州市","遵义市","濮阳市"
            ,"周口市","张家口","驻马店","张掖市","淄博市","漳州市"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setTitle("选择城市");

        // The layout must be set before initView, whose findViewById calls would otherwise find
        // nothing, and initData needs both views that initView fills in.
        setNaContentView(R.layout.activity_select_city);
        initView();
        initData();
    }

    public LinearLayout letterListLl;
    public void initView(){
        cityLv = (ListView)findViewById(R.id.city_lv);
        letterListLl = (LinearLayout)findViewById(R.id.letter_ll);
    }

    public void initData(){
        //记录每个拼音首字母对应的第一个城市下标
        for (int i = 0; i < cityName.length;i++){
            // Records an index only where the letter changes from the previous entry; e.g. if
            // entries 0 to 7 give A and entry 8 gives B, the map gets A→0 and B→8. If a letter
            // comes back after another letter, put replaces its key with the later run's start.
            if (i == 0 || !getFirstLetter(cityName[i - 1]).equals(getFirstLetter(cityName[i]))){
                letterToPosition.put(getFirstLetter(cityName[i]),i);
            }
        }
        //首字母索引栏
        for (int i = 0; i < cityLetter.length; i++){
            TextView tv = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Weight 1 on every label gives each of the 26 letters an equal share of the bar.
            params.weight = 1;
            tv.setText(cityLetter[i]);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setGravity(Gravity.CENTER);
            tv.setTag(cityLetter[i]);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String letter = v.getTag().toString();
                    // A letter with no key in the map shows a toast instead of scrolling.
                    if (letterToPosition.get(letter) != null) {
                        // setSelection moves the list so that the first city of that letter
                        // becomes the current item.
                        cityLv.setSelection(letterToPosition.get(letter));
                    }else {
                        toast("无该首字母开始的城市");
                    }
                }
            });
            letterListLl.addView(tv,params);
        }

        cityLv.setAdapter(new CityAdapter());
    }

    public String getFirstLetter(String name){
        // Takes the first character of the string CharacterParser returns for the name and
        // upper-cases it; an empty result would make substring throw
        // StringIndexOutOfBoundsException.
        return CharacterParser.getInstance().getSelling(name).substring(0,1).toUpperCase();
    }

    /**
     * Serves cityName by index, reuses row views through ViewHolder and draws a letter header only
     * on the first row of each letter group.
     */
    class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cityName.length;
        }

        @Override
        public Object getItem(int position) {
            return cityName[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are inflated once and their two TextViews cached in the tag; recycled rows
            // get them back from that tag.
            if (convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.item_city,null);

                viewHolder = new ViewHolder();
                viewHolder.letterTv = (TextView) convertView.findViewById(R.id.localtion_letter_tv);
                viewHolder.cityNameTv = (TextView) convertView.findViewById(R.id.location_name_tv);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.cityNameTv.setText(cityName[position]);
            // Uses the same comparison with the previous city as initData, so a header is hidden
            // inside a group and shown exactly at the positions stored in letterToPosition.
            if (position > 0 && getFirstLetter(cityName[position - 1]).equals(getFirstLetter(cityName[position]))){
                viewHolder.letterTv.setVisibility(View.GONE);
            }else {
                viewHolder.letterTv.setVisibility(View.VISIBLE);
                viewHolder.letterTv.setText(getFirstLetter(cityName[position]));
            }

            // The listener is set again on every bind so the captured position belongs to the
            // row's current city, not to the city the recycled view showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the name under the tag "city_location", so only subscribers registered
                    // for that tag receive it; finish then returns to the previous screen.
                    EventBus.getDefault().post(cityName[position],"city_location");
                    finish();
                }
            });
            return convertView;
        }

        class ViewHolder{
            public TextView letterTv,cityNameTv;
        }
    }

}
