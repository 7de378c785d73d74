// Stand-in for MAX's reward, which the app does not read.
package com.applovin.mediation;

public class MaxReward {
}
