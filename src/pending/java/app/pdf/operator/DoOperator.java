/*
 * Handles the PDF Do operator, which paints a named XObject from the current resources. The first
 * operand names an entry in the XObject resource category, and a stream entry whose Subtype is
 * Image is not drawn. Otherwise the resource is built, reusing a soft-referenced copy from the
 * resource cache when both a cache and an indirect reference exist. Form XObjects are then handed
 * to the shared ContentEngine, through processGroup for group XObjects and processForm for others.
 * The engine's recursion depth limits how far forms can nest.
 */
package app.pdf.operator;

import android.util.Log;

import com.tom_roush.pdfbox.contentstream.operator.MissingOperandException;

import cos.COSBase;
import cos.COSDictionary;
import cos.COSName;
import cos.COSObject;
import cos.COSStream;

import engine.ContentEngine;

import form.FormXObject;
import form.GroupXObject;

import image.ImageXObject;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.List;

import resources.ResourceCache;
import resources.ResourceCacheImpl;
import resources.ResourceLookup;

import xobject.PDResource;

public class DoOperator extends OperatorProcessor {
    @Override
    public final String getName() {
        return "Do";
    }

    @Override
    public final void process(Operator operator, List arguments) throws IOException {
        // Having no operands is an error, but a first operand that is not a name is ignored
        // without drawing anything.
        if (arguments.isEmpty()) {
            throw new MissingOperandException(operator, arguments);
        }
        COSBase firstArgument = (COSBase) arguments.get(0);
        if (!(firstArgument instanceof COSName)) {
            return;
        }
        COSName name = (COSName) firstArgument;
        ResourceLookup resources = this.context.resources;
        boolean isImage = false;
        // The entry is only read here to test its subtype; it is looked up again below when the
        // resource is built.
        COSBase entry = resources.getResourceEntry(COSName.XOBJECT, name);
        if (entry != null) {

            // Indirect entries are dereferenced so that the subtype check sees the stream itself.
            if (entry instanceof COSObject) {
                entry = ((COSObject) entry).object;
            }

            if (entry instanceof COSStream) {
                COSDictionary dict = (COSDictionary) entry;
                isImage = COSName.IMAGE.equals(dict.getCOSName(COSName.SUBTYPE));
            }
        }
        // Image XObjects are skipped; only form XObjects are drawn.
        if (!isImage) {
            ResourceLookup resources2 = this.context.resources;
            PDResource pDResourceSoftReference = null;

            // Check cache
            COSObject ref = resources2.getResourceRef(COSName.XOBJECT, name);
            ResourceCache cache = resources2.cache;

            PDResource resource = null;
            // Caching needs both a cache and an indirect reference to key on, so a direct object
            // entry is rebuilt on every Do.
            if (cache != null && ref != null) {
                ResourceCacheImpl cacheImpl = (ResourceCacheImpl) cache;
                // Cache entries are soft references, so the garbage collector may have cleared
                // one; get then returns null and the resource is rebuilt below.
                SoftReference ref2 = (SoftReference) cacheImpl.entries.get(ref);
                if (ref2 != null) {
                    pDResourceSoftReference = (PDResource) ref2.get();
                } else {
                    pDResourceSoftReference = null;
                }
                if (pDResourceSoftReference == null) {


                    // Rebuilds from the resource entry, dereferencing an indirect object first;
                    // when the name is absent the resource stays null.
                    COSBase objectEntry = resources2.getResourceEntry(COSName.XOBJECT, name);
                    if (objectEntry != null) {
                        if (objectEntry instanceof COSObject) {
                            pDResourceSoftReference = PDResource.create(((COSObject) objectEntry).object, resources2);

                        } else {
                            pDResourceSoftReference = PDResource.create(objectEntry, resources2);
                        }
                    }

                    if (cache != null && ref != null) {
                        // Images whose colour space is overridden by the resources are not cached.
                        boolean keepOutOfCache = false;
                        if (pDResourceSoftReference instanceof ImageXObject) {
                            COSDictionary dictionary = pDResourceSoftReference.owner.dictionary;
                            COSName colorSpaceKey = COSName.COLORSPACE;
                            COSBase colorSpace = dictionary.getDictionaryObject(colorSpaceKey);
                            if (colorSpace instanceof COSName) {
                                COSName colorSpaceName = (COSName) colorSpace;
                                // For example, a DeviceRGB image is kept out of the cache when the
                                // resources define DefaultRGB, and so is an image whose colour
                                // space name is itself a colour space resource.
                                keepOutOfCache = colorSpaceName.equals(COSName.DEVICECMYK) && resources2.getResourceEntry(colorSpaceKey, COSName.DEFAULT_CMYK) != null
                                        || colorSpaceName.equals(COSName.DEVICERGB) && resources2.getResourceEntry(colorSpaceKey, COSName.DEFAULT_RGB) != null
                                        || colorSpaceName.equals(COSName.DEVICEGRAY) && resources2.getResourceEntry(colorSpaceKey, COSName.DEFAULT_GRAY) != null
                                        || resources2.getResourceEntry(colorSpaceKey, colorSpaceName) != null;
                            }
                        }
                        if (!keepOutOfCache) {
                            ResourceCacheImpl cacheImpl2 = (ResourceCacheImpl) cache;
                            cacheImpl2.entries.put(ref, new SoftReference(pDResourceSoftReference));
                        }
                    }
                }
                resource = pDResourceSoftReference;
            } else {
                // With no cache or no reference, the resource is built the same way on every call.
                COSBase objectEntry = resources2.getResourceEntry(COSName.XOBJECT, name);
                if (objectEntry != null) {
                    if (objectEntry instanceof COSObject) {
                        resource = PDResource.create(((COSObject) objectEntry).object, resources2);

                    } else {
                        resource = PDResource.create(objectEntry, resources2);
                    }
                }
            }



            // Anything that is not a form XObject, including a null resource for an unknown name,
            // is passed over without drawing.
            if (resource instanceof FormXObject) {
                try {
                    ContentEngine engine = this.context;
                    // The depth is incremented before the test, so the 51st nested level is
                    // skipped, which keeps a form that references itself from recursing without
                    // end.
                    if(++engine.recursionDepth > 50) {
                        Log.e("PdfBox-Android", "recursion is too deep, skipping form XObject");
                        return;
                    }
                    if(resource instanceof GroupXObject) {
                        engine.processGroup((GroupXObject)resource);
                    } else {
                        engine.processForm((FormXObject)resource);
                    }
                } finally {
                    // This runs on every path after the increment, including the early return and
                    // any exception, so each increment is paired with one endForm call.
                    this.context.endForm();
                }
            }
        }
    }
}
