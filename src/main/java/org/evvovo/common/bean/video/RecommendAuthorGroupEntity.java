/*
 * Group header row that also carries a list of recommended authors.
 */
package org.evvovo.common.bean.video;

import java.io.Serializable;
import java.util.List;

public class RecommendAuthorGroupEntity extends BaseGroupEntity implements Serializable {
    public List<AuthorInfoEntity> contents;
}
