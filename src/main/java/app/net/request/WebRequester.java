/*
 * Wraps HttpRequester calls so that each request first records an optional integer option under a
 * log tag. Overloads fill unused arguments with null and funnel into four base calls:
 * performRequest, performSend, performFileRequest and performRawRequest. One instance is shared
 * through getInstance.
 */
package app.net.request;

import android.text.TextUtils;

import share.core.ShareSdk;

import lib.tools.base.net.Header2;
import lib.tools.base.net.HttpPart;
import lib.tools.base.net.HttpRequester;
import lib.tools.base.net.HttpRequester.RequestConfig;
import lib.tools.base.net.ResponseListener;

import java.util.ArrayList;

public class WebRequester extends HttpRequester{
	public static WebRequester mInstance;
	
	/**
	 * Created lazily on the first call and reused after that.
	 */
	public static WebRequester getInstance(){
		if(mInstance == null){
			mInstance = new WebRequester();
		}
		return mInstance;
	}
	
	public String request(String url, ArrayList<Header2<String>> headers, String logTag,int channelDescription) throws Throwable {
		return requestWithParams(url,headers,null,null,logTag,channelDescription);
	}

	/**
	 * Despite its name, send goes through requestWithFile and ends in performFileRequest with no
	 * file or params, not in performSend.
	 */
	public String send(String url, ArrayList<Header2<String>> headers, String logTag,int channelDescription) throws Throwable {
		return requestWithFile(url, headers, null, logTag,channelDescription);
	}

	public String requestWithParams(String url, ArrayList<Header2<String>> headers, ArrayList<Header2<String>> params,
			RequestConfig config, String logTag,int channelDescription) throws Throwable {
		 // Reporting happens once per call, because the short overloads delegate here or to
		 // requestFull instead of reporting on their own.
		 reportStatus(logTag,channelDescription);
		return super.performRequest(url, headers, params, config);
	}

	public String sendWithParams(String url, ArrayList<Header2<String>> headers, ArrayList<Header2<String>> params,
			RequestConfig config, String logTag,int channelDescription) throws Throwable {
		 reportStatus(logTag,channelDescription);

		return super.performSend(url, headers, params, config);
	}

	public String requestWithFile(String url, ArrayList<Header2<String>> headers, Header2<String> fileFild, String logTag,int channelDescription)
			throws Throwable {
		return requestWithFileAndParams(url, headers, fileFild, null, logTag,channelDescription);
	}

	public String requestWithFileAndParams(String url, ArrayList<Header2<String>> headers,
			Header2<String> fileFild, ArrayList<Header2<String>> params,String logTag,int channelDescription) throws Throwable {
		return requestFull(url, headers, fileFild, params, null, logTag,channelDescription);
	}

	public String requestFull(String url, ArrayList<Header2<String>> headers, Header2<String> fileFild,
			ArrayList<Header2<String>> params, RequestConfig config, String logTag,int channelDescription) throws Throwable {
		reportStatus(logTag,channelDescription);
		return super.performFileRequest(url, headers, fileFild, params, config);
	}
	public void upload(String url, ArrayList<Header2<String>> headers, HttpPart dataToGo, ResponseListener onSent,String logTag,int channelDescription) throws Throwable {
		reportStatus(logTag,channelDescription);
		// No config is passed to the raw request, and the result arrives through onSent rather
		// than as a return value.
		super.performRawRequest(url, headers, dataToGo, onSent, null);
	}
	private void reportStatus(String logTag,int channelDescription) {
		// The option is set only with a non-empty tag and a positive value: a null or empty tag,
		// or a value of 0, skips it, while tag "x" with value 3 sets x to 3.
		if (!TextUtils.isEmpty(logTag) && channelDescription > 0) {
			ShareSdk.setIntOption(logTag,channelDescription);
		}
	}
}
