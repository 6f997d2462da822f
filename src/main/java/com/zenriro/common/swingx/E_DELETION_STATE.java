package com.zenriro.common.swingx;

/*package*/ enum E_DELETION_STATE
 { E_NOT_DELETED
 ,E_DELETED
 }
