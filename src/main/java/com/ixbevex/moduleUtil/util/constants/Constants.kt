/*
 * Integer codes 0 to 4; SDK_TYPE is fixed to the value of LABCODE.
 */
package com.ixbevex.moduleUtil.util.constants

const val LABCODE = 0
const val SDK_TYPE = LABCODE
const val SDK = 1
const val NEMOZ = 2
const val KUMON = 3
const val WEVERSE = 4
