package app.data.dao2

/** Room DAO of FocusingOfAttentionConfig; implemented by FocusingOfAttentionConfigDao. */
interface SampleProvider
