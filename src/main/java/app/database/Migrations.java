/*
 * Builds one migration object per schema version step from 1 to 13, once, in the static
 * initializer, and exposes each as a public constant. SchemaMigration takes its versions
 * explicitly, while each ConfigMigration derives them from its variant, so the chain is
 * contiguous: the steps 4 to 5, 9 to 10, 10 to 11 and 11 to 12 come from ConfigMigration.
 */
package app.database;

import app.data.mode.RunningWordsMode;

public abstract class Migrations {
    public static final SchemaMigration migration1To2;
    public static final SchemaMigration migration2To3;
    public static final SchemaMigration migration3To4;
    public static final ConfigMigration configMigration2;
    public static final SchemaMigration migration5To6;
    public static final SchemaMigration migration6To7;
    public static final SchemaMigration migration7To8;
    public static final SchemaMigration migration8To9;
    public static final ConfigMigration configMigration3;
    public static final ConfigMigration configMigration0;
    public static final ConfigMigration configMigration1;
    public static final SchemaMigration migration12To13;

    static {
        migration1To2 = new SchemaMigration(1, 2, 1);
        migration2To3 = new SchemaMigration(2, 3, 2);
        migration3To4 = new SchemaMigration(3, 4, 3);
        configMigration2 = new ConfigMigration(2);
        migration5To6 = new SchemaMigration(5, 6, 4);
        var mode = RunningWordsMode.SEQUENCE;
        migration6To7 = new SchemaMigration(6, 7, 5);
        migration7To8 = new SchemaMigration(7, 8, 6);
        migration8To9 = new SchemaMigration(8, 9, 7);
        configMigration3 = new ConfigMigration(3);
        configMigration0 = new ConfigMigration(0);
        configMigration1 = new ConfigMigration(1);
        // Variant 0 creates the ConfigTemplate table; variant numbers follow neither the version
        // order nor the order of the fields.
        migration12To13 = new SchemaMigration(12, 13, 0);
    }
}
