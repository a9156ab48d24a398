/*
 * Exposes the TTAdConstant constants under this package's own type.
 */
package com.fn.adsdk.csj.tool;

import com.bytedance.sdk.openadsdk.TTAdConstant;

public class CAdConstant extends TTAdConstant {

}
