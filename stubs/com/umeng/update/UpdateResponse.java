/*
 * Stand-in for Umeng update's answer; the stand-in agent never has an update to describe.
 */
package com.umeng.update;

public class UpdateResponse {
}
