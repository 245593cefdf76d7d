// Stand-in for Google Pay's CardInfo: the app reads nothing of it.
package com.google.android.gms.wallet;

public final class CardInfo {
}
