package com.eltevel.kusum_benef.model.my_scheme

/**
 * Reply of get_benf_schemes; the dashboards read nothing from it.
 */
class MyScheme
