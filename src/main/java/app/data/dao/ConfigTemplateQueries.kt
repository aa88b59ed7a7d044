package app.data.dao

/** Room DAO of ConfigTemplate; implemented by ConfigTemplateDao. */
interface ConfigTemplateQueries
