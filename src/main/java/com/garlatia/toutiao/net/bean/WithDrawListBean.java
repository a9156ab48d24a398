package com.garlatia.toutiao.net.bean;

public class WithDrawListBean {
}
