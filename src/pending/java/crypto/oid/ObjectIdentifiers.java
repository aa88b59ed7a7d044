/*
 * Declares two shared ASN.1 object identifiers, each built once from a dotted-decimal string.
 */
package crypto.oid;

import asn.ObjectIdentifier;

/**
 * ASN.1 object identifiers.
 */
public interface ObjectIdentifiers {
    ObjectIdentifier firstOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    ObjectIdentifier secondOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
