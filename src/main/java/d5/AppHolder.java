package d5;

/** The same holder as common.AppHolder, under the name NetUtil reads (one field). */
public final class AppHolder extends common.AppHolder {
}
