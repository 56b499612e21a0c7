/*
 * Static ad identifiers; MenuScreen passes developerid and Startappid to StartAppSDK.init.
 */
package com.example.racingmoto1;

public class Startappads {
	  public static String developerid="YOUR_STARTAPP_DEVELOPER_ID";
	  public static String Startappid="YOUR_STARTAPP_APP_ID";
	  public static String addbuzz="YOUR_ADDBUZZ_ID";
}
