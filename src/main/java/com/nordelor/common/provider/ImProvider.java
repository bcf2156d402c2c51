/*
 * Router service contract; ARouter calls IProvider.init with a Context when it first creates the
 * implementation.
 */
package com.nordelor.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** IM service looked up through the router (/im/im_impl): checks the long connection. */
public interface ImProvider extends IProvider {

    void checkSocketStatus();
}
