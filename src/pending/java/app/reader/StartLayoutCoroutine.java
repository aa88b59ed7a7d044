/*
 * Runs one of two suspend blocks, chosen by kind and fixed by the constructor used. Kind 0 builds
 * chapters from publication metadata and two lists, then lays them out. Kind 1 creates a LAZY job
 * in the given scope running a SessionSaveBlock, records it on the ProfileTrainer, starts it, and
 * returns the trainer's version paired with the job. create copies the three fields into a fresh
 * instance, and invoke runs that instance at once with u00.l0_2.a.
 */
package app.reader;

import app.backup2.ProfileTrainer;
import app.backup2.SessionSaveBlock;
import app.reader.chapters.ChapterBuilder;
import app.reader.chapters.ChapterLayout;
import reader.domain.model.PublicationMetadata;

import java.util.List;

public final class StartLayoutCoroutine extends a10.j_2 implements i10.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public StartLayoutCoroutine(PublicationMetadata publicationMetadata, List list, List list2, y00.d_2 continuation) {
        super(1, continuation);
        this.kind = 0;
        this.first = publicationMetadata;
        this.second = list;
        this.third = list2;
    }

    @Override
    public final y00.d_2 create(y00.d_2 continuation) {
        switch (this.kind) {
            case 0:
                return new StartLayoutCoroutine((PublicationMetadata) this.first, (List) this.second, (List) this.third, continuation);
            default:
                // The third field is cast back through a10.j_2, matching how the kind 1
                // constructor stored it.
                return new StartLayoutCoroutine((x10.u_2) this.first, (ProfileTrainer) this.second, (i10.c_2) (a10.j_2) this.third, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        y00.d_2 continuation = (y00.d_2) obj;
        switch (kind) {
            case 0:
                return ((StartLayoutCoroutine) create(continuation)).invokeSuspend(u00.l0_2.a);
            default:
                return ((StartLayoutCoroutine) create(continuation)).invokeSuspend(u00.l0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                nd.a_2.G(obj);
                // Chapters are built with false as the last argument and laid out with a null
                // first argument.
                return ChapterLayout.layoutChapters(null, ChapterBuilder.buildChapters((PublicationMetadata) this.first, (List) this.second, (List) this.third, false));
            default:
                nd.a_2.G(obj);
                x10.u_2 coroutineScope = (x10.u_2) this.first;
                // The job is created with v10.d0_2.LAZY, then added to observers and given q0.q1_2
                // via o before start() is called.
                v10.l1_2 job = m20.s0_2.H(coroutineScope, null, v10.d0_2.LAZY, new SessionSaveBlock((i10.c_2) (a10.j_2) this.third, coroutineScope, null), 1);
                ((ProfileTrainer) this.second).observers.add(job);
                ProfileTrainer profileTrainer = (ProfileTrainer) this.second;
                // The q0.q1_2 built with 9 captures the same trainer and job.
                job.o(new q0.q1_2(9, profileTrainer, job));
                job.start();
                // version is read after start(), and the pair holds it boxed as a Long.
                long version = ((ProfileTrainer) this.second).version;
                Long boxedVersion = new Long(version);
                return new u00.m_2(boxedVersion, job);
        }
    }

    public StartLayoutCoroutine(x10.u_2 coroutineScope, ProfileTrainer profileTrainer, i10.c_2 block, y00.d_2 continuation) {
        super(1, continuation);
        this.kind = 1;
        this.first = coroutineScope;
        this.second = profileTrainer;
        // The cast means a block that is not an a10.j_2 throws ClassCastException here.
        this.third = (a10.j_2) block;
    }
}
