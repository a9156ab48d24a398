/*
 * Immutable event carrying one int reward amount, fixed at construction.
 */
package com.garlatia.toutiao.event;

/**
 * 阅读奖励翻倍，reward_num 为翻倍后的金币数
 */
public class NewsMultipleEvent {
    private final int reward_num;

    public NewsMultipleEvent(int reward_num) {
        this.reward_num = reward_num;
    }

    public int getReward_num() {
        return reward_num;
    }
}
