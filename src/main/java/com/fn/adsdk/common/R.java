package com.fn.adsdk.common;

public final class R {
}
