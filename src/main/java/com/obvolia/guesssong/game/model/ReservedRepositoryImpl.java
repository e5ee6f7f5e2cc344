package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.view.ResourceMarker;

/**
 * 不含接口方法的仓库实现类
 */
public class ReservedRepositoryImpl implements ResourceMarker {

}
