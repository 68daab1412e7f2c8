/*
 * Talks to an update server. postDeviceInfo sends the package name, version name and telephony
 * device ID as a form POST and returns the response body, and the two parse methods turn a JSON
 * reply into an UpdateInfo or an AdInfo. Every method catches its exceptions and returns null
 * instead, so callers must check each result for null.
 */
package com.welsazo.update;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.welsazo.simulator.util.AppHelper;

public final class ServerClient {

	
	/**
	 * 发送设备信息到服务器
	 * @param path 访问的路径
	 * @return 服务器返回的信息，失败时为null
	 */ 
	public static String postDeviceInfo(String path,Context context)  {
		
		try {
			String currentName=AppHelper.getPackageName(context);
			String currentVersion=AppHelper.getVersionName(context);
			// getDeviceId needs the phone-state permission; if the call throws, the catch below
			// returns null.
			String peerid = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			
			BasicHttpParams httpParameters = new BasicHttpParams();  
			// 设置连接超时时间  
			HttpConnectionParams.setConnectionTimeout(httpParameters, 5000 );  
			// 设置 socket超时时间  
			HttpConnectionParams.setSoTimeout(httpParameters, 5000);  
		    
			HttpClient client = new DefaultHttpClient(httpParameters);
            HttpPost  request = new HttpPost(path);
                                  
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("peerid",  peerid));
            params.add(new BasicNameValuePair("ver", currentVersion));
            params.add(new BasicNameValuePair("pkgname", currentName)); 
            request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));     
            
            HttpResponse response = client.execute(request);            
          	// Any status other than 200 returns null, the same as a thrown failure, so callers
          	// cannot tell the two apart.
          	if (response.getStatusLine().getStatusCode() == 200) {
			    //相应成功
			  
			    String resultEntity = EntityUtils.toString(response.getEntity(), "UTF-8");			    
			return resultEntity;
			}
            return null;			            
		} catch (Exception e) {			
			e.printStackTrace();						
			return null;
		}		
	}	
		
	/**
	 * 解析网络上获取到的json数据
	 * @param jsonStr
	 * @return
	 */
	public static UpdateInfo parseUpdateInfo(String jsonStr){
	    UpdateInfo info = new UpdateInfo();
		try {
			// getInt and getString throw on a missing key, so a single absent field discards the
			// whole object and null is returned.
			JSONObject jsonObj = new JSONObject(jsonStr);
			info.setResult(jsonObj.getInt("result"));
			info.setUrl(jsonObj.getString("url"));
			info.setDlgTitle(jsonObj.getString("dlgTitle"));
			// Keys are read as spelled here, dlgCotent and notifyCotent, so the server's JSON must
			// use exactly those names.
			info.setDlgContent(jsonObj.getString("dlgCotent"));
			info.setNotifyTitle(jsonObj.getString("notifyTitle"));
			info.setNotifyContent(jsonObj.getString("notifyCotent"));
			info.setCount(jsonObj.getInt("count"));
			info.setMode(jsonObj.getString("mode"));
			System.out.println("version--->"+ jsonObj);		
		} catch (Exception e) {
			e.printStackTrace();
			info=null;
		}		
		return info;
	}
	
	
	public static AdInfo parseAdInfo(String jsonStr){
	    // The same all-or-nothing rule applies: emu_ad_l, emu_ad_p and period must all be present
	    // and convertible to numbers, or null comes back.
	    AdInfo info = new AdInfo();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			info.setLandscapeAd(jsonObj.getInt("emu_ad_l"));
			info.setPortraitAd(jsonObj.getInt("emu_ad_p"));
			info.setPeriod(jsonObj.getLong("period"));
			System.out.println("AdInfoModel--->"+ jsonObj);		
		} catch (Exception e) {
			e.printStackTrace();
			info=null;
		}		
		return info;
	}

	
}
