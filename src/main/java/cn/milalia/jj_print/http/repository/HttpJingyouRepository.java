/*
 * Builds signed requests to a remote question-search service through one lazily created instance.
 * Each request method puts a fresh UUID nonce, the current millisecond timestamp and an app secret
 * into a key-sorted map. It signs that map with sign(), which returns the lowercase MD5 hex of the
 * sorted key=value pairs joined by '&'. It then passes the nonce, the timestamp and the signature
 * to the Retrofit-made service along with the request data. The secret goes into the signed text
 * but is not passed to the service call.
 */
package cn.milalia.jj_print.http.repository;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.bean.XuekeResultBean;
import cn.milalia.jj_print.http.RetrofitClient;
import cn.milalia.jj_print.http.dataSources.HttpJingyouDataSources;
import cn.milalia.jj_print.http.requestBean.BaseXuekeRequest;
import cn.milalia.jj_print.http.requestBean.XuekeRequest;
import cn.milalia.jj_print.http.service.JinyouRequestService;

import com.ixvodor.rotation_view.utils.BitmapHelper;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

import cn.company.lib.base.BaseModel;
import com.orhanobut.logger.Logger;
import org.apache.commons.codec.digest.DigestUtils;

public class HttpJingyouRepository extends BaseModel implements HttpJingyouDataSources {

	/**
	 * Volatile, so a thread that reads a non-null value through the double-checked locking in
	 * instance() sees a fully constructed object.
	 */
	private static volatile HttpJingyouRepository httpJingyouRepository;
	/**
	 * Created once in the constructor from the shared RetrofitClient; both request methods go
	 * through it.
	 */
	private JinyouRequestService service;

	private HttpJingyouRepository() {
		service = RetrofitClient.getInstance().createJingyouService(JinyouRequestService.class);
	}

	/**
	 * The unsynchronized first check skips the lock once the instance exists; the second check
	 * inside the lock stops two threads that both saw null from creating two instances.
	 */
	public static HttpJingyouRepository instance() {
		if (httpJingyouRepository == null) {
			synchronized (HttpJingyouRepository.class) {
				if (httpJingyouRepository == null) {
					httpJingyouRepository = new HttpJingyouRepository();
				}
			}
		}
		return httpJingyouRepository;
	}

	/**
	 * Masking with 0xFF maps signed bytes to 0..255, so byte -1 becomes "FF". An empty array gives
	 * an empty string.
	 */
	public static String printHexBinary(byte[] data) {
		StringBuilder r = new StringBuilder(data.length * 2);
		for (byte b : data) {
			r.append(String.format("%02X", new Integer(b & 0xFF)));
		}
		return r.toString();
	}

	/**
	 * Entries are visited in TreeMap key order, which is case-sensitive: "aDiff" sorts before
	 * "appSecret" because 'D' precedes 'p'. For {a=1, b=2} the signed text is "a=1&b=2". An empty
	 * map makes the substring end index -1 and throws.
	 */
	public static String sign(SortedMap<String, String> params)
		throws NoSuchAlgorithmException, UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			sb.append(entry.getKey());
			sb.append("=");
			sb.append(entry.getValue());
			sb.append("&");
		}
		// Removes the trailing '&' left by the loop.
		String str = sb.toString().substring(0, sb.toString().length() - 1);
		String md5 = md5(str);
		md5 = md5.toLowerCase();
		return md5;
	}

	@Override
	public Observable<BaseResponse<List<XuekeResultBean>>> reqeustSearchSimilar(String questionId) {
		// A TreeMap is used because the signature depends on key order.
		SortedMap<String, String> parameters = new TreeMap<>();
		parameters.put("appSecret", "YOUR_APP_SECRET");
		parameters.put("aDiff", "0");
		parameters.put("bDiff", "0");
		parameters.put("cDiff", "0");
		parameters.put("dDiff", "0");
		parameters.put("eDiff", "0");
		parameters.put("knowledgeId", "0");
		parameters.put("nonce", UUID.randomUUID().toString());
		parameters.put("questionId", questionId);
		parameters.put("timestamp", System.currentTimeMillis() + "");
		try {
			String sign = sign(parameters);
			Logger.e("-----reqeustSearchSimilar----------->sign = " + sign);
			// The nonce and timestamp are read back from the map, so the values sent are the ones
			// that were signed.
			return service.reqeustSearchSimilar(questionId, 0, 0, 0, 0, 0, 0, parameters.get("nonce"), parameters.get("timestamp"), sign);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only when signing throws, so the caller receives null instead of an Observable.
		return null;
	}

	@Override
	public Observable<BaseResponse<List<XuekeResultBean>>> requestTakePic(String url) {
		// Here url is a local file path. decodeFile returns null if the file cannot be decoded.
		Bitmap bitmap = BitmapFactory.decodeFile(url);
		// This object's nonce and timestamp feed both the signed map and the service call, so the
		// two match.
		BaseXuekeRequest baseXuekeRequest = new BaseXuekeRequest(System.currentTimeMillis(), UUID.randomUUID().toString(), "");
		XuekeRequest xuekeRequest = new XuekeRequest(BitmapHelper.Bitmap2Base64String(bitmap), 5);
		// Only the secret, the nonce and the timestamp are signed; the image is not part of the
		// signature.
		SortedMap<String, String> parameters = new TreeMap<>();
		parameters.put("appSecret", "YOUR_APP_SECRET");
		parameters.put("nonce", baseXuekeRequest.getNonce());
		parameters.put("timestamp", baseXuekeRequest.getTimestamp() + "");
		try {
			String sign = sign(parameters);
			Logger.e("-----requestTakePic----------->sign = " + sign);
			// If signing throws, this is skipped and the call below sends whatever sign the
			// request object already holds.
			baseXuekeRequest.setSign(sign);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return service.reqeustTakePic(baseXuekeRequest.getNonce(),
			baseXuekeRequest.getSign(),
			baseXuekeRequest.getTimestamp() + "",
			xuekeRequest);
	}

	/**
	 * DigestUtils.md5Hex returns 32 hex characters. The declared checked exceptions are not thrown
	 * by this body, but they force callers to catch them.
	 */
	public static String md5(String data) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return DigestUtils.md5Hex(data);
	}
}
