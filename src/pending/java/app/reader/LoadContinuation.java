/*
 * Keeps the in-progress state of LegacyMigrator.importDocument while it is suspended. Its fields
 * have room for the legacy row, the migration job, raw bytes, format, publication id, title,
 * author, sections, the parsed document, the page list and a cached result. On resume it stores
 * the result, sets the top bit of label and calls importDocument again with three null arguments
 * and this continuation.
 */
package app.reader;

import app.data.MigrationJobEntity;
import app.legacy.LegacyBookRow;
import com.aldario.ralvilin.reader.application.migration.UnusableLegacyBook;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import reader.domain.model.PublicationFormat;
import reader.domain.model.PublicationId;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

public final class LoadContinuation extends ContinuationImpl {
    public final LegacyMigrator owner;
    public LegacyBookRow book;
    public MigrationJobEntity bookMeta;
    public byte[] bytes;
    public PublicationFormat pageSource;
    public PublicationId chapterSource;
    public String title;
    public String author;
    public ArrayList sections;
    public ParsedReaderDocument document;
    public Object cachedResult;
    public List pages;
    public int label;
    public Object result;

    public LoadContinuation(LegacyMigrator legacyMigrator, ContinuationImpl c) {
        super(c);
        this.owner = legacyMigrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = LegacyMigrator.DEFAULT_FLAGS;
        return this.owner.importDocument(null, null, null, this);
    }
}
