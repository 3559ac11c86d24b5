// Stand-in for the consent SDK: the app only declares fields of this type.
package com.google.ads.consent;

public class ConsentForm {
}
