package io.device.neun;

import java.util.List;

/** Stand-in: kotlin-reflect's internal metadata protobuf (ProtoBuf) under another name: a class's version requirements, which RequirementTable reads. */
public final class Proto {
    private Proto() {}

    public interface Requirement {}

    public static final class RequirementTableData {
        public final List<Requirement> requirements;

        public RequirementTableData(List<Requirement> requirements) { this.requirements = requirements; }

        public int getRequirementCount() { return requirements.size(); }

        public List<Requirement> getRequirementList() { return requirements; }
    }
}
