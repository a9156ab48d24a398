package com.fn.adsdk.provider;

public final class R {
}
