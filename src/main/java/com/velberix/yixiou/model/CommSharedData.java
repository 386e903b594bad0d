/*
 * Keeps app-wide session and location state in one lazily created shared instance. Construction
 * loads the saved user and actor type from the "account" preferences and posts two requests with
 * token "0", one for units and one for system info. The instance is its own response listener:
 * each request carries a REQUEST_CODE ordinal, and onRspSuccess maps it back to fill loclInfo,
 * sysInfo or units when the JSON parses. saveConfig writes user and actor type back under the keys
 * loadConfig reads. City name and id start as a fixed default pair and change through setters or
 * GetCityID lookups.
 */
package com.velberix.yixiou.model;

import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zuo.biao.library.util.Json;
import zuo.biao.library.util.StringUtil;

public class CommSharedData implements OnFFHResponseListener {
    /**
     * Created on the first Shared() call and reused afterwards, so the constructor's preference
     * read and requests happen on that first call.
     */
    private static CommSharedData commData = null;
    CityModel cityModel;
    public double longitude;
    public double latitude;
    public SyncPlaces loclInfo;
    public SysInfo sysInfo;
    /**
     * Unit labels keyed by index, built from the GET_UNITS response; null until that response has
     * been parsed.
     */
    Map<Integer,String> units;
    public String user;
    public int actor_type;
    /**
     * Set by setUser when a different user replaces an already stored one; nothing in this class
     * resets it to false.
     */
    public boolean notLastUser=false;
    public UserDetailModel userDetail=null;
    public List<CategoryModel> categores = null;
    /**
     * Default city, paired with city_id below; GetCityID can supply ids for other names once
     * cityModel is set.
     */
    public String city = "惠州";
    public String district;
    public int city_id = 82;
    public String address;

    public CommSharedData() {
        // Obtaining the instance therefore reads preferences and starts network calls.
        loadConfig();
    }

    @Override
    protected void finalize() throws Throwable {
        saveConfig();
        super.finalize();
    }

    public static CommSharedData Shared() {
        if (commData == null)
            commData = new CommSharedData();
        return commData;
    }

    /**
     * Writes to the same "account" file and keys that loadConfig reads, and returns true without
     * checking the outcome.
     */
    public boolean saveConfig() {
        SharedPreferenceHelper sHelper = new SharedPreferenceHelper(MyApplication.getInstance(), "account");
        sHelper.putValue("user",getUser());
        sHelper.putValue("actor_type",getActor_type());
        return true;
    }

    private void getSysInfo(){
        HttpRequest.getObject().addParameter("token", "0").
                URI("sys/info").requestCode(REQUEST_CODE.INFO_REQUEST.ordinal()).Listener(this).post();
    }
    private void getUnits(){
        HttpRequest.getObject().addParameter("token", "0").
                URI("sys/get_units").requestCode(REQUEST_CODE.GET_UNITS.ordinal()).Listener(this).post();
    }

    /**
     * Order: units request first, then the saved user is restored only when the stored value is
     * non-empty, then the info request. Results arrive through onRspSuccess, so units and sysInfo
     * stay null until then.
     */
    public boolean loadConfig() {
        getUnits();
        SharedPreferenceHelper sHelper = new SharedPreferenceHelper(MyApplication.getInstance(), "account");
        if (StringUtil.isNotEmpty(sHelper.getValue("user"),true)) {
            setUser(sHelper.getValue("user"));
            // actor_type is restored only together with a stored user.
            setActor_type(Integer.valueOf(sHelper.getValue("actor_type")));
        }
        getSysInfo();
        return true;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }


    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public CityModel getCityModel() {
        return cityModel;
    }

    public void setCityModel(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUser() {
        return user;
    }

    /**
     * The comparison runs only when a previous user exists, so the first assignment never sets
     * notLastUser. Example: stored "a", setUser("b") sets it true; a later setUser("a") leaves it
     * true.
     */
    public void setUser(String user) {
        if(this.user!=null) {
            if (user.compareTo(this.user) != 0) notLastUser = true;
        }
        this.user = user;
    }

    public int getActor_type() {
        return actor_type;
    }

    public void setActor_type(int actor_type) {
        this.actor_type = actor_type;
    }

    public boolean isNotLastUser() {
        return notLastUser;
    }

    /**
     * Scans cityModel's content for an exact name match, where a null name matches a null item
     * name, and returns the first match's parsed id. Returns 0 when cityModel is unset or nothing
     * matches. Example: with content [{id:"5",name:"X"}], "X" gives 5 and "Y" gives 0.
     */
    public int GetCityID(String cityName){
        if(cityModel!=null){
            List<CityModel.ContentBean> contenList = cityModel.getContent();
            for (CityModel.ContentBean item: contenList
                    ) {
                if(cityName == null ? item.getName() == null : cityName.equals(item.getName()))
                    return Integer.valueOf(item.getId());
            }
        }
        return 0;
    }
    /**
     * GET of stored places of type 1; onRspSuccess replaces loclInfo only if the response parses.
     */
    public void getSyncPlace(){
        HttpRequest.getObject().addParameter("token", MyApplication.getToken()).
                addParameter("type",1).URI("user/sync_places").requestCode(REQUEST_CODE.GET_SYNC_PLACE.ordinal()).Listener(this).get();
    }
    public void syncPlace(){
        // No upload without a local place and GPS address, or with a negative coordinate; a point
        // at latitude -1 is never sent.
        if(loclInfo==null||loclInfo.getGps_address()==null||loclInfo.getLatitude()<0||loclInfo.getLongitude()<0)return;
        HttpRequest.getObject().addParameter("token", MyApplication.getToken()).
                addParameter("type",1).addParameter("latitude",loclInfo.getLatitude()).
                addParameter("longitude",loclInfo.getLongitude()).addParameter("city",loclInfo.getCity()).
                addParameter("gps_address",loclInfo.getGps_address()).
                URI("user/sync_places").requestCode(REQUEST_CODE.SYNC_PLACE.ordinal()).Listener(this).post();
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        // The code is the enum ordinal sent with the request, so it indexes values() directly.
        switch (REQUEST_CODE.values()[requestCode]) {
            case SYNC_PLACE:break;
            case GET_SYNC_PLACE:
                SyncPlaces loclInfo = Json.parseObject(resultData, SyncPlaces.class);
                if (loclInfo != null)
                {this.loclInfo = loclInfo;}
                break;
            case INFO_REQUEST:
                SysInfo info = Json.parseObject(resultData, SysInfo.class);
                if (info != null) {
                    Shared().sysInfo = info;
                }
                break;
            case GET_UNITS:
                try {
                    // Each unit's index becomes a map key, and a repeated index keeps its last
                    // value. On a parse exception the trace is printed and the earlier map stays.
                    List<unitModel> units = Json.parseArray(resultData, unitModel.class);
                    if (units != null) {
                        Map<Integer, String> map = new HashMap<>();
                        for (unitModel item : units
                                ) {
                            map.put(item.getIndex(), item.getValue());
                        }
                        Shared().units = map;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
        // Returns 1 for every code, including SYNC_PLACE, whose response body is ignored.
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        switch (REQUEST_CODE.values()[requestCode]){

        }
        return 0;
    }
    /**
     * Linear search that parses each category id to an integer and compares it with id; returns
     * null when none match.
     */
    public CategoryModel getCategory(int id){
        for (CategoryModel item : categores) {
            if(Integer.valueOf(item.getId())==id)return item;
        }
        return null;
    }
    /**
     * Ordinals of these constants serve as request codes, so their order must stay the same
     * between sending and decoding.
     */
    enum REQUEST_CODE { GET_SYNC_PLACE,SYNC_PLACE,INFO_REQUEST,GET_UNITS};
}
