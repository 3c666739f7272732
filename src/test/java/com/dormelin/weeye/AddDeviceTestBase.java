package com.dormelin.weeye;

import org.junit.After;
import org.junit.Before;

/**
 * The add-device tests: a fresh flow before each test (AddDeviceFlow), its time zone put back
 * after.
 */
abstract class AddDeviceTestBase {
    AddDeviceFlow mFlow;

    @Before
    public void setUp() throws Exception {
        mFlow = new AddDeviceFlow();
    }

    @After
    public void tearDown() {
        mFlow.tearDown();
    }
}
