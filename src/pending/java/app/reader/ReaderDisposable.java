/*
 * Tears down a ReaderViewModel2 once. It marks the owner closed, calls b(null) on each of its four
 * jobs and on the repository job, cancels the current document, clears repository.job and passes
 * null to m on both repository.updates and events.
 */
package app.reader;

import paging.PageRepository;
import app.publish.PublicationImporter;

public final class ReaderDisposable implements j1.o0_2 {
    public final ReaderViewModel2 owner;

    public ReaderDisposable(ReaderViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        var owner = this.owner;
        // The closed flag makes later calls return at once; it is set before any teardown step, so
        // a call that re-enters during teardown also stops here.
        if (owner.closed) {
            return;
        }
        owner.closed = true;
        if (owner.pageJob != null) {
            v10.l1_2 pageJob = owner.pageJob;
            if (pageJob != null) {
                pageJob.b(null);
            }
        }

        if (owner.thumbnailJob != null) {
            v10.l1_2 thumbnailJob = owner.thumbnailJob;
            if (thumbnailJob != null) {
                thumbnailJob.b(null);
            }
        }

        if (owner.loadJob != null) {
            v10.l1_2 loadJob = owner.loadJob;
            if (loadJob != null) {
                loadJob.b(null);
            }
        }

        if (owner.intentJob != null) {
            v10.l1_2 intentJob = owner.intentJob;
            if (intentJob != null) {
                intentJob.b(null);
            }
        }

        if (owner.currentDocument != null) {
            PublicationImporter currentDocument = owner.currentDocument;
            if (currentDocument != null) {
                currentDocument.cancel();
            }
        }

        PageRepository repository = owner.repository;
        v10.l1_2 repositoryJob = repository.job;
        if (repositoryJob != null) {
            repositoryJob.b(null);
        }
        // Clearing job after b(null) leaves the repository with no job reference.
        repository.job = null;
        repository.updates.m(null);
        owner.events.m(null);
    }
}
