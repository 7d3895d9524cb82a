package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import b.q.b.n;

import app.proto.rpc.bg;
import app.proto.rpc.h90;
import app.proto.rpc.s40;

import org.xmlpull.v1.XmlPullParser;

/**
 * Utility class for common message and error handling patterns.
 */
public class MessageHelper {
    
    /**
     * Logs an error message and returns a RemoteException.
     */
    public static RemoteException logAndCreateRemoteException(String message, Throwable throwable) {
        // Logs first, then returns the exception rather than throwing it, so the caller decides
        // whether to throw.
        h90.e(message, throwable);
        return new RemoteException();
    }
    
    /**
     * Reads a strong binder from parcel and recycles it.
     */
    public static c.c.b.a.f.a_2 readBinderInterface(Parcel in) {
        // The parcel is recycled after reading, so the caller must not use it again.
        c.c.b.a.f.a_2 result = c.c.b.a.f.a_2.a_3.g0(in.readStrongBinder());
        in.recycle();
        return result;
    }
    
    /**
     * Creates a StringBuilder with a base string.
     */
    public static StringBuilder newStringBuilder(String base) {
        return new StringBuilder().append(base);
    }
    
    /**
     * Reads a binder from the input parcel and hands the output parcel to bg.b.
     */
    public static c.c.b.a.f.a_2 readBinderAndRecycle(Parcel in, Parcel out) {
        // Unlike readBinderInterface, the input parcel is not recycled here; only the output
        // parcel is passed to bg.b.
        c.c.b.a.f.a_2 result = c.c.b.a.f.a_2.a_3.g0(in.readStrongBinder());
        bg.b(out);
        return result;
    }
    
    /**
     * Creates a s40 from a prefix string concatenated with a long value and a middle string.
     */
    public static s40 newLoadError(String prefix, long errorCode, String middle, Throwable cause) {
        // The code goes between the two strings, e.g. "A " + 404 + " B" gives "A 404 B".
        return s40.a(prefix + errorCode + middle, cause);
    }
    
    /**
     * Appends the result of r() to a StringBuilder and returns the string.
     */
    public static String appendResponseText(n body, StringBuilder builder) {
        // The builder is changed in place, so its earlier contents stay at the front of the
        // result.
        builder.append(body.r());
        return builder.toString();
    }
    
    /**
     * Concatenates a string with an int for message building.
     * Pattern: str + intValue (string concat before number)
     */
    public static String concatInt(String str, int value) {
        // A null string becomes "null" under Java concatenation, e.g. null and 5 give "null5".
        return str + value;
    }
    
    /**
     * Concatenates str + fragment + str pattern.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment is rendered through its toString().
        return prefix + fragment + suffix;
    }
    
    /**
     * Simple two-string concatenation helper.
     */
    public static String concat(String a, String b) {
        return a + b;
    }
    
    /**
     * Three-part string concatenation helper.
     */
    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
    
    /**
     * Appends the position description from an XML parser and a message.
     */
    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String message) {
        // Position text comes before the message, after whatever the builder already held.
        builder.append(parser.getPositionDescription());
        builder.append(message);
        return builder.toString();
    }
}
