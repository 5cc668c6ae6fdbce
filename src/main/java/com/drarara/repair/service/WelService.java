/*
 * Declares one parameterless call returning a WelcomeDataVO.
 */
package com.drarara.repair.service;

import com.drarara.repair.vo.WelcomeDataVO;

public interface WelService {

    WelcomeDataVO getWelcomeData();
}
