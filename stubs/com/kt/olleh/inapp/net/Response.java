// Stand-in for the KT olleh IAP SDK: the answer of an API call.
package com.kt.olleh.inapp.net;

public class Response
{
}
