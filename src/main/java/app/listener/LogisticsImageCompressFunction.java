/*
 * RxJava mapping step that turns a list of image paths into compressed files with Luban, using the
 * fragment's host activity as the context.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.solsanix.shop.fragment.ASLogisticsForBuyerFg;

import io.reactivex.functions.Function;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.List;

public class LogisticsImageCompressFunction implements Function<List<String>, List<File>> {

	public final ASLogisticsForBuyerFg fragment;

	public LogisticsImageCompressFunction(ASLogisticsForBuyerFg fragment) {
		this.fragment = fragment;
	}

	@Override
	public List<File> apply(@NonNull List<String> strings) throws Exception {
		// ignoreBy(500) leaves files under 500 KB uncompressed. get() runs synchronously, and any
		// exception it throws propagates into the Rx chain.
		return Luban.with(ASLogisticsForBuyerFg.hostActivityOf(fragment)).load(strings).ignoreBy(500).get();
	}

}
